/*
 * Fetches the model list for the current step from the server, groups it by model_group, and plays
 * step audio through a StepAudioPlayer. currentStep must be set before requestStepModels, which
 * builds and posts the request. On success it parses the response, groups it, resets currentIndex
 * to 0 and calls onStepsLoaded. A null response, a missing list or an empty list goes to
 * onLoadFailed with an empty message. Login info is read once, in the constructor.
 */
package app.course.flow;

import android.content.Context;

import com.google.gson.JsonObject;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ask4Stepmodel;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.entity.LoginBackVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.audio.StepAudioPlayer;
import app.config.AppConfig;
import app.net2.CallResultAdapter;
import app.net2.RequestHelper;
import app.user.GxtCacheHelper;
import app.util2.ApiEndpoints;
import app.util2.DeviceUtils;
import app.util2.StringUtil;

/**
 * 步骤模型的数据加载与音频播放。
 */
public class StepModelPresenter {

  public static final int STEP_MODEL_TYPE = 2;

  public interface StepListener {
    void onStepsLoaded();

    void onLoadFailed(String message);
  }

  public Ask4Stepmodel request;
  public Ans4Stepmodel response;
  public StepListener listener;
  public List<List<Stepmodelinfo>> groupedModels;
  public int currentIndex = 0;
  public LoginBackVo loginInfo;
  public StepAudioPlayer stepPlayer;
  public Stepinfo currentStep;
  public Context context;

  public StepModelPresenter(Context context, StepListener listener) {
    this.context = context;
    this.listener = listener;
    this.loginInfo = GxtCacheHelper.getLoginInfo();
    this.stepPlayer = new StepAudioPlayer();
  }

  /**
   * 按 model_group 将模型分组，组的顺序与首次出现的顺序一致。
   */
  public final void groupSteps() {
    // Groups keep first-seen order: models with groups A, B, A, C give [[1st, 3rd], [2nd], [4th]],
    // with the map holding A→0, B→1, C→2.
    List<Stepmodelinfo> steps = this.response.getRlt_data();
    this.groupedModels = new ArrayList<>();
    // A HashMap accepts a null key, so models whose group is null are collected into one group of
    // their own.
    Map<Object, Integer> groupIndexMap = new HashMap<>();
    for (Stepmodelinfo model : steps) {
      if (groupIndexMap.containsKey(model.getModel_group())) {
        this.groupedModels.get(groupIndexMap.get(model.getModel_group())).add(model);
      } else {
        // The map size before insertion is used as the new index, which matches the next slot in
        // groupedModels because both grow by one together.
        groupIndexMap.put(model.getModel_group(), groupIndexMap.keySet().size());
        List<Stepmodelinfo> list = new ArrayList<>();
        list.add(model);
        this.groupedModels.add(list);
      }
    }
  }

  public void requestStepModels() {
    this.request = new Ask4Stepmodel();
    this.request.setStep_id(this.currentStep.getStep_id());
    this.request.setOs_type(DeviceUtils.getDeviceType());
    this.request.setVersion(AppConfig.getServerUrl());
    // The customer id is attached only when login info exists and both phone and id are non-empty;
    // otherwise the request is sent without it.
    if (this.loginInfo != null
            && StringUtil.isNotEmpty(this.loginInfo.getCustomer_phone())
            && StringUtil.isNotEmpty(this.loginInfo.getCustomer_id())) {
      this.request.setCustomer_id(this.loginInfo.getCustomer_id());
    }
    String requestJson = JsonManage.getRequestJson(this.request);
    String url = ApiEndpoints.buildUrl("/course/stepmodel.json");
    RequestHelper.postEncryptedJson(url, requestJson, new CallResultAdapter() {
      @Override
      public void success(JsonObject response) {
        // The three checks below send an empty message, so the listener cannot tell them apart,
        // while failure passes the message it receives.
        StepModelPresenter.this.response = JsonManage.getGson().fromJson(response, Ans4Stepmodel.class);
      if (StepModelPresenter.this.response == null) {
        StepModelPresenter.this.listener.onLoadFailed("");
        return;
      }
      if (StepModelPresenter.this.response.getRlt_data() == null) {
        StepModelPresenter.this.listener.onLoadFailed("");
        return;
      }
      if (StepModelPresenter.this.response.getRlt_data().size() == 0) {
        StepModelPresenter.this.listener.onLoadFailed("");
        return;
      }
      StepModelPresenter.this.groupSteps();
      // Resetting to 0 after regrouping makes a reload start again from the first group.
      StepModelPresenter.this.currentIndex = 0;
      StepModelPresenter.this.listener.onStepsLoaded();
    }

      @Override
      public void failure(String msg) {
        StepModelPresenter.this.listener.onLoadFailed(msg);
      }
    }, 1000L);
  }

  public void stopPlaying() {
    this.stepPlayer.stop();
  }

  public void playStep(Stepmodelinfo ansSampleSounds, String soundName) {
    this.stepPlayer.play(ansSampleSounds, soundName);
  }
}
