/*
 * Runs one course step of syllable example pages in a pager that the user cannot swipe, so pages
 * only change through code. onCreate builds the helpers, binds the close button and the page
 * listener, then loads the step model asynchronously. That callback fills dataList, restores the
 * saved page and selects it. Play-status events go to the current page's fragment, and a
 * main-thread handler moves to the next page or, after the last one, counts correct answers and
 * posts the homework. The page index is saved per course, step and customer on destroy unless a
 * submit is under way or done.
 */
package com.galredex.pbook.activity.courseactivity.syllablestep;

import app.analytics.UserCourseProcessDao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.solravan.NoScrollViewPager;
import com.galredex.pbook.activity.courseactivity.syllablestep.fragmen.SyllableAdapter;
import com.galredex.pbook.activity.courseactivity.syllablestep.syllablerlt.SyllableRltActivity;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.activity.syllable.DataBean;
import com.galredex.pbook.bean.activity.cyrovik.CyroVikResultBean;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ask4submithomework;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.dbbean.UserCourseProcessBean;
import com.galredex.pbook.common.base.ShortAudioBaseActivity;
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.service.Program;

import java.util.ArrayList;
import java.util.List;

import app.syllable.DataKeys;
import app.syllable.ResultCallback;
import app.syllable.StudyInfoRecorder;
import app.syllable.SyllableStepHandler;
import app.syllable.SyllableUiController;

import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;
import app.stepcomplete.TrainingCertificateFlow;

import audio.player.OnPlayStatusListener;

import app.util2.CommonUtils;

import static com.galredex.pbook.util.IGxtConstants.UserCourseProcessType.syllable_process;

//音节例子
public class SyllableActivity extends ShortAudioBaseActivity implements DataKeys, StepHost, OnPlayStatusListener {
    //布局id
    public int layoutId = R.layout.activity_sylable;

    //数据源
    public DataBean currentData;
    /**
     * Pages shown by the adapter; the list object is shared with the adapter, so loadStepModel
     * refills it in place instead of replacing it.
     */
    public List<DataBean> dataList = new ArrayList<>(5);
    public NoScrollViewPager pager;
    public SyllableAdapter adapter;
    public SyllableStepHandler pageData;
    public SyllableUiController toolbar;
    public StudyInfoRecorder logger;
    public StepCompletePresenter audioController;
    /**
     * Page to open after loading; it stays 0 unless restorePosition finds a stored index in range.
     */
    public int savedPosition = 0;
    public UserCourseProcessDao processManager;
    /**
     * Despite its name, this decides whether onDestroy saves progress. It is set in onCreate,
     * cleared when a submit starts, and set again if the submit fails.
     */
    public boolean firstResume;
    /**
     * Message 1 comes from playCurrentPage 500 ms after playback starts, and message 2 is its
     * delayed follow-up. Both end in goNextPage.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 1:
                        // Only audio whose paperid is "Enum_IsPlaying4NextPage" and is still
                        // playing holds the page. The handler then waits getDuration()
                        // milliseconds and sends message 2, instead of advancing at once.
                        if (isPlaying() && getAudioData() instanceof Program && CommonUtils.isNotEmptyStr(((Program) getAudioData()).info.paperid) && ((Program) getAudioData()).info.paperid.equals("Enum_IsPlaying4NextPage")) {
                            handler.sendEmptyMessageDelayed(2, getDuration());
                            return;
                        } else {
                            goNextPage();
                            return;
                        }
                    case 2:
                        SyllableActivity.this.goNextPage();
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                CommonUtils.logException(e);
            }
        }
    };

    /**
     * Uploads study info before clearResource, so the record is sent while the activity's state is
     * still in place.
     */
    private void onCloseClicked(View v) {
        logger.uploadStudyInfo();
        clearResource();
    }


    public static void start(Context context, Stepinfo stepinfo) {
        Intent starter = new Intent(context, SyllableActivity.class);
        // The extra is only added when stepinfo is given, so callers may pass null.
        if (stepinfo != null) starter.putExtra("stepinfo", stepinfo);
        context.startActivity(starter);
    }



    /**
     * 设置上次学习的位置
     */
    public final void restorePosition() {
        try {
            Stepinfo stepinfo = (Stepinfo) pageData.getValue("DA_StepInfo");
            UserCourseProcessBean bean = processManager.findByKeys(syllable_process, stepinfo.getCourse_id(), stepinfo.getStep_id(), CommonUtils.fileHelper.getCustomerId());
            if (bean != null) {
                int pageno = Integer.valueOf(bean.value1);
                // Only a stored page from 0 to dataList.size() - 1 is used. This needs
                // dataList to be filled first, and a non-numeric value throws and is logged.
                if (pageno >= 0 && pageno < dataList.size()) {
                    savedPosition = pageno;
                }
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * 语音播放结束
     *
     * @param busFlow
     * @param program
     */
    public final void finishPlaySong(String busFlow, Program program) {
        // Records the bus flow on the shared DataBean, then lets the fragment of the visible page
        // react to the finished audio.
        currentData.resBusFlow(busFlow);
        int currentItem = pager.getCurrentItem();
        adapter.fragmentMap.get(currentItem).onFinishPlaySong(program);
    }
    public final void goNextPage() {
        int currentIndex = pager.getCurrentItem();
        // For example, with 5 pages, index 3 moves to 4, and index 4 triggers submitHomework
        // instead of moving.
        if (currentIndex < dataList.size() - 1) {
            pager.setCurrentItem(++currentIndex);
        } else {
            submitHomework();
        }
    }

    /**
     * 语音播放开始
     *
     * @param busFlow
     * @param program
     */
    public final void startPlaySong(String busFlow, Program program) {
        currentData.resBusFlow(busFlow);
        int currentItem = pager.getCurrentItem();
        adapter.fragmentMap.get(currentItem).cyclePicType(program);
    }

    public final void initBusFlows() {
        // Registers "Bus_ChangePage" first, so the loop below dispatches it to handleBusFlow and
        // the page listener is added before loadStepModel selects a page.
        currentData.resBusFlow("Bus_ChangePage");
        for (String busFlow : currentData.busFlows) {
            handleBusFlow(busFlow);
        }
    }

    public final void initViews() {
        this.adapter = new SyllableAdapter(dataList, getSupportFragmentManager());
        pager.setAdapter(adapter);
        // Keeps up to eight pages on each side of the current one alive, which keeps their entries
        // in adapter.fragmentMap available to the play callbacks.
        pager.setOffscreenPageLimit(8);
        pager.setNoScroll(true);
        // View 1 must be bound here before bindCloseButton calls toolbar.get(1), which is why
        // initViews runs before initBusFlows.
        toolbar.bindUi(1).withBusFlow("Bus_ClosePage").withDescription("关闭页面");
        // Binds the "DA_pagemark" key that onPageSelected updates with text like "2/5".
        toolbar.bindUi(101).bindDataKey("DA_pagemark").withDescription("页数标记");
    }

    public void playCurrentPage() {
        int currentIndex = pager.getCurrentItem();
        adapter.fragmentMap.get(currentIndex).playCurrentSong();
        // Starts the auto-advance check that the handler runs with message 1.
        handler.sendEmptyMessageDelayed(1, 500);
    }

    public final void submitHomework() {
        CommonUtils.logDebug("移动到结果页");
        logger.uploadStudyInfo();
        int yesNum = 0;
        for (int i = 0; i < dataList.size(); i++) {
            DataBean dataBean = dataList.get(i);
            // A page counts as correct only if its "DA_Homework_Rlt" entry equals "Enum_Rlt_OK";
            // pages without the key count as wrong.
            if (dataBean.objMap.containsKey("DA_Homework_Rlt") && ((String) dataBean.objMap.get("DA_Homework_Rlt")).equals("Enum_Rlt_OK")) {
                yesNum++;
            }
        }
        // Clearing the flag and the stored progress before the request stops onDestroy from saving
        // a position for a step that is being submitted.
        firstResume = false;
        clearProgress();
        audioController.init();

        Stepinfo stepinfo = (Stepinfo) pageData.getValue("DA_StepInfo");
        // The loop changes yesNum, so a copy that is never reassigned is needed for the anonymous
        // listener below.
        int finalYesNum = yesNum;
        Ask4submithomework Ask4submithomework = new Ask4submithomework();
        Ask4submithomework.setCourse_id(stepinfo.getCourse_id());
        Ask4submithomework.setStep_id(stepinfo.getStep_id());
        // The score is the step properties, a colon, and the count of correct pages; 3 correct
        // pages give "<properties>:3".
        Ask4submithomework.setStep_properties_scores(stepinfo.getStep_properties() + ":" + yesNum);

        CommonUtils.stringHelper.postJson(Ask4submithomework, new INetinfo2Listener() {
            @Override
            public void onAfterNet(String requestStr, Response response, NetErrorBean error, Object params) {
                // On error only a toast is shown and the activity stays open, and the flag is set
                // again so that onDestroy saves the progress.
                if (error != null) {
                    firstResume = true;
                    CommonUtils.showToast(error.msg);
                } else {
                    CyroVikResultBean cyroVikResultBean = new CyroVikResultBean();
                    cyroVikResultBean.allNum = dataList.size();
                    cyroVikResultBean.yesNum = finalYesNum;
                    cyroVikResultBean.m_stepinfo = (Stepinfo) pageData.getValue("DA_StepInfo");
                    SyllableRltActivity.start(SyllableActivity.this, cyroVikResultBean);
                    // On success the result screen opens with the total and correct counts, and
                    // this activity closes. Since firstResume is false here, its progress is not
                    // saved again.
                    finish();
                }
            }
        });
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        addStateListener(this);
        pager = (NoScrollViewPager) findViewById(R.id.pager);
        audioController = new StepCompletePresenter(this);
        currentData = new DataBean();
        processManager = new UserCourseProcessDao();
        // 10 * 24 * 60 * 60 is 864000, the number of seconds in ten days, passed as the age limit
        // for old syllable progress records.
        processManager.deleteExpired(syllable_process, 10 * 24 * 60 * 60);
        firstResume = true;
        pageData = new SyllableStepHandler(this);
        toolbar = new SyllableUiController(this);
        logger = new StudyInfoRecorder();
        Stepinfo stepinfo = (Stepinfo) pageData.getValue("DA_StepInfo");
        // The certificate request only runs when step info is available.
        if (stepinfo != null) new TrainingCertificateFlow(getThis(), stepinfo).requestCertificate();

        // The order matters: views and toolbar bindings first, then the bus flows that use them,
        // and last the async load that selects the first page.
        initViews();
        initBusFlows();
        loadStepModel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Progress is saved here only while firstResume is true, which means no submit is pending
        // or has succeeded.
        if (firstResume) saveProgress();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back press uploads study info, then falls through to the default key handling,
                // which still closes the page.
                logger.uploadStudyInfo();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause and onResume switch the presenter between its two answer modes as the activity
        // loses and regains the foreground.
        audioController.sendAnswerMode2();
    }

    @Override
    public void onPlayStatusChange(@Nullable ShortAudioPlayStatus shortAudioPlayStatus) {
        // Only Program audio is forwarded. Start events cycle the fragment's picture and
        // completion events notify the fragment, while other statuses are ignored.
        if (getAudioData() instanceof Program) {
            final Program program = (Program) getAudioData();
            if (shortAudioPlayStatus == ShortAudioPlayStatus.Started) {
                startPlaySong("Bus_StartPlaySong", program);
            } else if (shortAudioPlayStatus == ShortAudioPlayStatus.PlaybackCompleted) {
                finishPlaySong("Bus_FinishPlaySong", program);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        audioController.sendAnswerMode1();
    }

    public final void handleBusFlow(String busFlow) {
        try {
            // Each handled flow is recorded on currentData first. Unknown names are only logged as
            // errors, and any exception is logged rather than thrown.
            currentData.resBusFlow(busFlow);
            switch (busFlow) {
                case "Bus_ClosePage":
                    bindCloseButton();
                    break;
                case "Bus_ChangePage":
                    addPageChangeListener();
                    break;
                default:
                    CommonUtils.logError("存在未实现的业务流 ： " + busFlow);
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public final void saveProgress() {
        try {
            Stepinfo stepinfo = (Stepinfo) pageData.getValue("DA_StepInfo");
            UserCourseProcessBean bean = processManager.findByKeys(syllable_process, stepinfo.getCourse_id(), stepinfo.getStep_id(), CommonUtils.fileHelper.getCustomerId());
            if (bean != null) {
                // value1 stores the pager index as text. For example, page index 2 is saved as
                // "2", and restorePosition parses it back.
                bean.value1 = String.valueOf(pager.getCurrentItem());
            } else {
                // When no record exists, a new one is filled with the course, lesson, step, period
                // and customer keys, and both timestamps are set to now.
                bean = new UserCourseProcessBean();
                bean.customerid = CommonUtils.fileHelper.getCustomerId();
                bean.value1 = String.valueOf(pager.getCurrentItem());
                bean.stepid = stepinfo.getStep_id();
                bean.steptype = stepinfo.getStep_type();
                bean.createtime = System.currentTimeMillis();
                bean.lastasktime = System.currentTimeMillis();
                bean.lessonid = stepinfo.getLesson_id();
                bean.courseid = stepinfo.getCourse_id();
                bean.periodid = stepinfo.getPeriod_id();
                bean.type = syllable_process.name();
            }
            processManager.save(bean);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public final void clearProgress() {
        try {
            Stepinfo stepinfo = (Stepinfo) pageData.getValue("DA_StepInfo");
            processManager.deleteByKeys(syllable_process, stepinfo.getCourse_id(), stepinfo.getStep_id(), CommonUtils.fileHelper.getCustomerId());
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public final void addPageChangeListener() {

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Every page selection, including the one set after loading, starts playback
                // through the base class.
                play();
                List pageList = (List) pageData.getValue("DA_PageList");
                // Shows a 1-based counter, so index 0 of 5 pages becomes "1/5".
                pageData.putValue("DA_pagemark", (i + 1) + "/" + pageList.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    public final void bindCloseButton() {
        toolbar.get(1).setOnClickListener(view -> onCloseClicked(view));
    }

    public final void loadStepModel() {
        pageData.loadData("DA_StepModel", new ResultCallback() {
            @Override
            public void onResult(boolean status, Object obj) {
                // A failed load leaves the pager empty, with no retry or message.
                if (status) {
                    final Ans4Stepmodel data = (Ans4Stepmodel) obj;
                    pageData.handleStepModelAnswer(data);
                    List pageList = (List) pageData.getValue("DA_PageList");
                    dataList.clear();
                    dataList.addAll(pageList);
                    // restorePosition must run after dataList is filled, because its range check
                    // uses dataList.size().
                    restorePosition();
                    adapter.notifyDataSetChanged();
                    pager.setCurrentItem(savedPosition);
                }
            }
        });
    }

    @Override
    public Stepinfo currentStepInfo() {
        return (Stepinfo) pageData.getValue("DA_StepInfo");
    }

    @Override
    public Activity onGetContext() {
        return this;
    }


}
