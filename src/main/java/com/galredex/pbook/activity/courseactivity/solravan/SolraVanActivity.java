/*
 * Fetches the step-model rows for the step passed in the intent and turns them into pages for
 * SolraVanPresenter. onCreate builds the layout, starts the certificate flow and the presenter,
 * then initData requests "/course/stepmodel.json" with the step id. On success, the rows are
 * grouped by model_group, and those groups are gathered into pages by model_group / 100; bindView
 * then reads the result through getPages. The presenter reaches the pager, buttons and fragment
 * manager through the SolraVanView methods. onResume and onPause record study states 1 and 2 for
 * the step.
 */
package com.galredex.pbook.activity.courseactivity.solravan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.solravan.SolraVanPresenter;

import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.bean.course.solravan.SolraVanBean;
import com.galredex.pbook.bean.course.solravan.SolraVanItemBean;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.controller.WaitingDialoger;
import com.galredex.pbook.controller.netinfo.INetinfoListener;
import com.galredex.pbook.controller.netinfo.NetAskAnsDoer;
import com.galredex.pbook.databinding.ActivitySolravanLayoutBinding;
import com.galredex.pbook.util.IGxtConstants;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import study.StudyRecorder;

import app.stepcomplete.TrainingCertificateFlow;

public class SolraVanActivity extends BaseActivity implements SolraVanPresenter.SolraVanView,
    INetinfoListener, IGxtConstants {
  public SolraVanPresenter pageAdapter;
  public ActivitySolravanLayoutBinding binding;
  public Stepinfo stepInfo;
  public Ans4Stepmodel answer;
  /**
   * Cleared in place on each build, so any reference handed out by getPages sees the new pages.
   */
  public List<SolraVanBean> pageBeans = new ArrayList<SolraVanBean>(5);
  public NetAskAnsDoer netDoer;
  public WaitingDialoger waitingDialog;
  public StudyRecorder recorder;

  public final SolraVanItemBean createItem(String audio, String pic, String text) {
    SolraVanItemBean bean = new SolraVanItemBean();
    bean.setAudio(audio);
    bean.setPic(pic);
    bean.setTxt(text);

    return bean;
  }

  /**
   * Groups the rows by model_group, keeping groups in order of first appearance and rows in input
   * order; keyIndexer maps each key to its index in result. For example, rows with groups "101",
   * "102", "101" give [[r0, r2], [r1]].
   */
  public final List<List<Stepmodelinfo>> groupByModel(List<Stepmodelinfo> testmodelinfos) {
    List<List<Stepmodelinfo>> result = new ArrayList<List<Stepmodelinfo>>();
    Map<String, Integer> keyIndexer = new HashMap<String, Integer>();
    for (int i = 0; i < testmodelinfos.size(); i++) {
      Stepmodelinfo info = testmodelinfos.get(i);
      if (keyIndexer.containsKey(info.getModel_group())) {
        List<Stepmodelinfo> group = result.get(keyIndexer.get(info.getModel_group()));
        group.add(info);
      } else {
        keyIndexer.put(info.getModel_group(), result.size());
        List<Stepmodelinfo> group = new ArrayList<Stepmodelinfo>();
        group.add(info);
        result.add(group);
      }
    }
    return result;
  }

  /**
   * The waiting dialog shown here is dismissed by either the success callback or the failure
   * callback.
   */
  public final void initData() {
    List<Object> paramInfos = new ArrayList<Object>();
    paramInfos.add(stepInfo.getStep_id());
    waitingDialog.show();
    netDoer.netInfo(paramInfos, "/course/stepmodel.json");
  }

  public final void buildPages(List<List<Stepmodelinfo>> stepmodelinfos) {
    pageBeans.clear();

    // Compares keys as integers so that page "2" sorts before "10"; a non-numeric key throws
    // NumberFormatException.
    Map<String, List<List<Stepmodelinfo>>> pageNumberMap = new TreeMap<String, List<List<Stepmodelinfo>>>(
        new Comparator<String>() {
          @Override
          public int compare(String a, String b) {
            return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
          }
        });

    for (List<Stepmodelinfo> info : stepmodelinfos) {
      // The page number is the first row's group divided by 100, so "203" gives page 2, and groups
      // 200 to 299 share a page.
      String key = String.valueOf(Integer.valueOf(info.get(0).getModel_group()) / 100);
      if (pageNumberMap.containsKey(key)) {
        List<List<Stepmodelinfo>> group = pageNumberMap.get(key);
        group.add(info);
      } else {
        List<List<Stepmodelinfo>> group = new ArrayList<List<Stepmodelinfo>>();
        group.add(info);
        pageNumberMap.put(key, group);
      }
    }

    // Walks the pages in ascending numeric order.
    for (Map.Entry<String, List<List<Stepmodelinfo>>> entry : pageNumberMap.entrySet()) {
      List<List<Stepmodelinfo>> mapInfos = entry.getValue();
      // Only pages with exactly four groups become beans; other pages are dropped. Group 0 gives
      // the background, groups 1 and 2 each need at least three rows, and group 3 gives all_img.
      // The groups take their order from groupByModel, that is, from first appearance in the
      // response.
      if (mapInfos.size() == 4) {
        SolraVanBean bean = new SolraVanBean();
        bean.bgimg = mapInfos.get(0).get(0).getModel_pic();
        //1
        bean.one_1 = createItem(mapInfos.get(1).get(0).getModel_audio(), mapInfos.get(1).get(0).getModel_pic(), mapInfos.get(1).get(0).getModel_text());
        bean.one_2 = createItem(mapInfos.get(1).get(1).getModel_audio(), mapInfos.get(1).get(1).getModel_pic(), mapInfos.get(1).get(1).getModel_text());
        bean.one_img = createItem(mapInfos.get(1).get( 2).getModel_audio(), mapInfos.get(1).get(2).getModel_pic(), mapInfos.get(1).get(2).getModel_text());
        //2
        bean.two_1 = createItem(mapInfos.get(2).get(0).getModel_audio(), mapInfos.get(2).get(0).getModel_pic(), mapInfos.get(2).get(0).getModel_text());
        bean.two_2 = createItem(mapInfos.get(2).get(1).getModel_audio(), mapInfos.get(2).get(1).getModel_pic(), mapInfos.get(2).get(1).getModel_text());
        bean.two_img = createItem(mapInfos.get(2).get( 2).getModel_audio(), mapInfos.get(2).get(2).getModel_pic(), mapInfos.get(2).get(2).getModel_text());
        //all
        bean.all_img = createItem(mapInfos.get(3).get(0).getModel_audio(), mapInfos.get(3).get(0).getModel_pic(), mapInfos.get(3).get(0).getModel_text());

        bean.stepinfo = stepInfo;

        pageBeans.add(bean);
      }
    }

    // Called once the list is filled, so the presenter binds to the complete set of pages.
    pageAdapter.bindView();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivitySolravanLayoutBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    binding.btnBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        SolraVanActivity.this.finish();
      }
    });

    waitingDialog = new WaitingDialoger(this);
    netDoer = new NetAskAnsDoer(this);

    // This extra supplies the step used by the certificate flow, the request in initData and the
    // study recorder.
    stepInfo = (Stepinfo) getIntent().getSerializableExtra("stepinfo");
    new TrainingCertificateFlow(this, stepInfo).requestCertificate();

    binding.viewPager.setNoScroll(true);
    pageAdapter = new SolraVanPresenter(this);
    pageAdapter.init();
    // recorder is created after the request is sent; onResume, which uses it, runs only after
    // onCreate returns.
    initData();
    recorder = new StudyRecorder();
  }

  public void recordResume() {
    recorder.record(stepInfo, 1);
  }

  public void recordPause() {
    recorder.record(stepInfo, 2);
  }

  @Override
  public void onPause() {
    super.onPause();
    recordPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    recordResume();
  }

  @Override
  public FragmentManager getPageFragmentManager() {
    return getSupportFragmentManager();
  }

  @Override
  public ImageView getPrevButton() {
    return binding.btnPrev;
  }

  @Override
  public ImageView getNextButton() {
    return binding.btnNext;
  }

  @Override
  public ViewPager getViewPager() {
    return binding.viewPager;
  }

  @Override
  public ImageView getToggleButton() {
    return binding.btnToggle;
  }

  @Override
  public List<SolraVanBean> getPages() {
    return this.pageBeans;
  }

  @Override
  public void onSuccessAfterNet(String urlString, Object rs, Object paramObj) {
    waitingDialog.dismiss();
    // The dialog is dismissed for every URL, but only the step-model result builds pages; null or
    // empty data leaves the pages unbuilt and bindView uncalled.
    switch (urlString) {
      case "/course/stepmodel.json":
        answer = (Ans4Stepmodel) rs;
        if (answer != null && answer.getRlt_data() != null && answer.getRlt_data().size() > 0) {
          buildPages(groupByModel(answer.getRlt_data()));
        }
        break;
    }
  }

  @Override
  public void onFailuerAfterNet(String urlString, String rtn_code, String rtn_msg, Object paramObj) {
    // On failure the dialog is closed and no pages are built.
    waitingDialog.dismiss();
  }

  @Override
  public Activity onGetContext() {
    return this;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
