/*
 * Shows one course learning step. initLayout reads the Stepinfo passed under "stepinfo", starts a
 * certificate request, shows a waiting dialog and posts the step id to /course/stepmodel.json. The
 * answer comes back through the INetinfoListener callbacks: a success stores the Ans4Stepmodel and
 * starts the StepModelDoer, and a failure shows a toast. As StepModelHost, the activity hands that
 * controller its image view, container, model, step info and audio manager. The lifecycle
 * callbacks pair audio binding with play reporting: onResume binds and reports skipped, and
 * onPause unbinds and reports played.
 */
package com.galredex.pbook.activity.courseactivity.courselearnsing;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.controller.WaitingDialoger;
import com.galredex.pbook.controller.netinfo.INetinfoListener;
import com.galredex.pbook.controller.netinfo.NetAskAnsDoer;
import com.galredex.pbook.databinding.ActivateCourselearnsingLayoutBinding;
import com.galredex.pbook.widget.audiov2.AudioBtnManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import app.course.steps2.StepModelDoer;
import app.course.steps2.StepModelHost;
import app.stepcomplete.TrainingCertificateFlow;
import app.util2.CommonUtils;
import app.util2.StringUtil;
import toast.ToastUtil;

public class CourseLearnSingActivity extends BaseActivity implements INetinfoListener, StepModelHost {

    public ActivateCourselearnsingLayoutBinding binding;
    public WaitingDialoger waitingDialog;
    public NetAskAnsDoer netDoer;
    public StepModelDoer playController;
    public AudioBtnManager audioBtnManager;
    public Stepinfo stepInfo;
    public Ans4Stepmodel stepModel;

    @Override
    public void initLayout() {
        binding = ActivateCourselearnsingLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The controller is given this activity, which as StepModelHost offers the views and data
        // returned by the getters at the end of the class.
        playController = new StepModelDoer(this);
        audioBtnManager = new AudioBtnManager(this);
        waitingDialog = new WaitingDialoger(this);
        binding.closebtn.setOnClickListener(this::onCloseClick);

        // stepInfo must be non-null here, because the next lines dereference it for the
        // certificate flow and for the step id.
        stepInfo = (Stepinfo) getIntent().getSerializableExtra("stepinfo");

        TrainingCertificateFlow certificateFlow = new TrainingCertificateFlow(getThis(), stepInfo);
        certificateFlow.requestCertificate();

        netDoer = new NetAskAnsDoer(this);
        // The dialog stays up until one of the two network callbacks dismisses it.
        waitingDialog.show();
        List<Object> params = new ArrayList<Object>();
        params.add(stepInfo.getStep_id());
        netDoer.netInfo(params, "/course/stepmodel.json");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (audioBtnManager != null) {
            audioBtnManager.stopIfPlayingId(7);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PAGE-Found");
        if (audioBtnManager != null) {
            audioBtnManager.unbindAndUnregister();
        }
        playController.reportPlayed();
    }

    @Override
    public void onResume() {
        super.onResume();
        audioBtnManager.bindAndRegister();
        playController.reportSkipped();
    }

    @Override
    public void onSuccessAfterNet(String api, Object resultBean, Object requestBean) {
        switch (api) {
            case "/course/stepmodel.json" :
                waitingDialog.dismiss();
                // The result is cast to Ans4Stepmodel, and this path is the only request this
                // activity sends.
                applyStepModel((Ans4Stepmodel) resultBean);
                break;
        }
    }

    @Override
    public void onFailuerAfterNet(String api, String code, String failuer, Object requestBean) {
        switch (api) {

        }
        // The server text is shown when there is one; a blank one falls back to a fixed
        // network-error message asking the user to retry later.
        waitingDialog.dismiss();
        if (StringUtil.isNotEmpty(failuer)) {
            ToastUtil.show(CourseLearnSingActivity.this, failuer);
        } else {
            ToastUtil.show(CourseLearnSingActivity.this, "网络异常，请稍后再试");
        }
    }

    public final void applyStepModel(Ans4Stepmodel model) {
        try {
            // The model is stored before init so getStepModel already returns it while the
            // controller starts; any exception from init is logged instead of propagating.
            stepModel = model;
            playController.init();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    private void onCloseClick(View view) {
        clearResource();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the system does not run its own back handling;
        // closing goes through clearResource, the same path as the close button. Other keys return
        // false and count as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            clearResource();
            return true;
        }
        return false;
    }

    @Override
    public ImageView getPicView() {
        return binding.imgBg;
    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    @Override
    public LinearLayout getContainer() {
        return binding.dynamiclay;
    }

    @Override
    public Ans4Stepmodel getStepModel() {
        return stepModel;
    }

    @Override
    public AudioBtnManager getAudioBtnManager() {
        return audioBtnManager;
    }

    @Override
    public Stepinfo getStepInfo() {
        return stepInfo;
    }
}
