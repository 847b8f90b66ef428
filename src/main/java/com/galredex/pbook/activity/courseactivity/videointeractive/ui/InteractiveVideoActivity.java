/*
 * Plays a step's video and opens an exercise screen whenever playback reaches one of the step's
 * marked time points. onCreate reads the step from the intent, starts the step-completion helper
 * and the certificate request, then asks the presenter for the step's models. showStepModels turns
 * that list into a video URL plus one ExerciseBundle per time point, then starts playback. While
 * the player is playing or buffering, messageHandler polls the position every 500 ms. It launches
 * VideoInteractiveActivity for each unpracticed bundle within 400 ms of the position. Tapping the
 * empty area toggles the controller bar and title, and a Timer hides them after 5 idle seconds.
 */
package com.galredex.pbook.activity.courseactivity.videointeractive.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.galredex.pbook.activity.courseactivity.videointeractive.customer.VideoController;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.common.base.MvpBaseActivity;
import com.galredex.pbook.customer.HSVideoView;
import com.galredex.pbook.util.IGxtConstants;
import com.galredex.pbook.widget.simpleplay.SpeedDialogH;

import exercise.ExerciseBundle;
import exercise.ExerciseGroup;
import exercise.StepModelList;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;
import app.stepcomplete.TrainingCertificateFlow;

import app.stepmodel.StepModelPresenter;
import app.stepmodel.StepModelView;

import app.util2.CommonUtils;
import app.util2.FormatUtils;

import logging.ErrorLogger;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 嵌入在视频中的互动
 */
public class InteractiveVideoActivity extends MvpBaseActivity<StepModelPresenter, StepModelView> implements IGxtConstants, BaseVideoView.OnStateChangeListener, StepModelView,
        StepHost {

    /**
     * Created in initViews, released and set to null in onDestroy, so it is only usable between
     * those two calls.
     */
    public VideoView videoView = null;
    /**
     * Drives videoView through setMediaPlayerControl and calls back into this activity through its
     * host field.
     */
    public VideoController videoController = null;
    public RelativeLayout titleLayout = null;
    public ImageView restartButton = null;

    /**
     * Holds the one pending auto-hide task; every path cancels and nulls the old Timer before
     * creating or dropping one.
     */
    public Timer pollTimer;

    /**
     * Filled by showStepModels with the video URL, the comma-separated timestamps and the bundles;
     * later read by the poll handler and the image preload.
     */
    public final ExerciseGroup interactiveData = new ExerciseGroup();
    public Stepinfo stepInfo;
    public StepCompletePresenter stepLifecycleHelper;
    /**
     * Set at STATE_PREPARED and never reset; until then, taps on the empty area are ignored.
     */
    public boolean started = false;

    //跟随视频播放，定时将互动标签显现出来
    public final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                // Message 2 is the position poll; onPlayStateChanged sends it while playing and
                // removes it otherwise.
                if (msg.what == 2) {
                    int position = (int) videoView.getCurrentPosition();
                    // Half-width of the trigger window in the player's position unit (ms); for a
                    // time point of 30000, any position from 29600 to 30400 inclusive matches.
                    int ssrSize = 400;
                    List<ExerciseBundle> exerciseBundles = interactiveData.getItems(); //解析出来视频点， 然后播放视频，将视频点变成时间戳， 依次将暂停的位置形成弹窗， 然后进行暂停处理.
                    boolean inTime = false;
                    for (int i = 0; i < exerciseBundles.size(); i++) {//这里判断的是时间点
                        ExerciseBundle exerciseBundle = exerciseBundles.get(i);
                        int timePoint = exerciseBundle.getTimePoint();
                        // The practiced flag is what stops a bundle from re-triggering on the next
                        // poll while the position is still inside its window.
                        if (timePoint + ssrSize >= position && position >= timePoint - ssrSize && !exerciseBundle.isPracticed()) {
                            Intent intent = new Intent(InteractiveVideoActivity.this, VideoInteractiveActivity.class);
                            intent.putExtra("interactive", exerciseBundle.getExercises());
                            // Marked before startActivity so the next poll, 500 ms later, cannot
                            // launch the same bundle again.
                            exerciseBundle.setPracticed(true);//已去练习
                            exerciseBundle.setShowing(true);//这一项正在显示
                            startActivity(intent);//启动．
                            overridePendingTransition(R.anim.anim_top_enter, R.anim.firstalpha);
                            // inTime is overwritten for each bundle, so after the loop it holds
                            // the result for the last bundle only.
                            inTime = true;
                        } else {
                            exerciseBundle.setShowing(false);
                            inTime = false;
                        }
                    }
                    // Re-arms the poll only when inTime is false; if the last bundle just
                    // triggered, polling waits for the next play-state message.
                    if (inTime == false) {
                        messageHandler.sendEmptyMessageDelayed(2, 500);//这里通过延迟来每隔500毫秒转发一次。
                    }

                }
            } catch (Exception e) {
                // Any exception is logged, and the poll chain then stops because no new message is
                // sent.
                ErrorLogger.log(e);
            }
        }
    };

    @Override
    public StepModelPresenter createPresenter() {
        return new StepModelPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on for the whole time the activity is shown, since playback has no
        // touch input.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_interactive_video);
        // Views must exist before initData, because showStepModels writes into videoView and
        // videoController.
        initViews();

        Intent intent = getIntent();
        stepInfo = (Stepinfo) intent.getSerializableExtra("stepinfo");
        // Initialised here because onResume and onPause call sendAnswerMode1 and sendAnswerMode2
        // on it.
        stepLifecycleHelper = new StepCompletePresenter(this);
        stepLifecycleHelper.init();
        // The certificate request is made only when the intent carried a step.
        if (stepInfo != null) {
            TrainingCertificateFlow trainingCertificateFlow = new TrainingCertificateFlow(this, stepInfo);
            trainingCertificateFlow.requestCertificate();
        }
        // Runs last; the result arrives in showStepModels or showError.
        initData();
    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the Timer stops a pending auto-hide from posting view changes after the
        // activity is gone.
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
        if (videoView != null) {
            videoView.release();
        }
        videoView = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with sendAnswerMode1 in onResume, so each pause or resume of the screen reports
        // the matching mode.
        stepLifecycleHelper.sendAnswerMode2();
        messageHandler.removeMessages(1);
        // Pausing the player leads to a non-playing state, and onPlayStateChanged then removes the
        // pending poll.
        videoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        stepLifecycleHelper.sendAnswerMode1();
        // Resuming playback is left to the controller rather than calling videoView directly.
        videoController.resume();
    }

    // 请求当前步骤的互动数据
    public final void initData() {
        // Asks the presenter for the models of the current step; stepInfo must be non-null here.
        presenter.loadStepModel(stepInfo.getStep_id(), "");
    }

    public final void initViews() {
        ViewGroup viewHolder = findViewById(R.id.view_holder);
        videoController = findViewById(R.id.media_controller_bar);
        titleLayout = findViewById(R.id.video_lay_title);
        restartButton = findViewById(R.id.center_restart);
        ImageView btnClose = findViewById(R.id.video_btn_close);
        btnClose.setOnClickListener(this::onCloseClick);
        // The player is built in code and added to view_holder, filling it and centred.
        videoView = new HSVideoView(this);
        videoView.addOnStateChangeListener(this);
        // The player's built-in controller is turned off; the custom bar controls playback through
        // setMediaPlayerControl below.
        videoView.setVideoController(null);
        videoView.setLooping(false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        viewHolder.addView(videoView, params);
        videoController.setMediaPlayerControl(videoView);
        videoController.host = this;
        // Controls start hidden and appear only after a tap or a call to showControls.
        videoController.hide();
        titleLayout.setVisibility(View.GONE);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_PREPARED) {
            started = true;
        }
        // Polling runs only in the playing and buffering states, first firing 500 ms after the
        // state change; every other state cancels it.
        switch (playState) {
        case VideoView.STATE_PLAYING:
        case VideoView.STATE_BUFFERING:
        case VideoView.STATE_BUFFERED:
            messageHandler.sendEmptyMessageDelayed(2, 500);
            break;
        default:
            messageHandler.removeMessages(2);
            break;
        }
        if (videoController != null) {
            videoController.refreshState();
        }
    }

    public void onClickEmptyArea(View view) {
        //视频准备好之前不响应
        if (!started) {
            return;
        }
        // Drops any pending auto-hide so it cannot undo this toggle.
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
        if (videoController != null) {
            int visibility = videoController.getVisibility();
            if (visibility == View.VISIBLE) {
                videoController.hide();
                titleLayout.setVisibility(View.GONE);
                // Hiding also hides the restart button, but the show branch below does not bring
                // it back; only showControls does.
                restartButton.setVisibility(View.GONE);
            } else {
                videoController.show();
                titleLayout.setVisibility(View.VISIBLE);
                // After a manual show, the controls hide again once the controller has been idle
                // for 5 seconds.
                scheduleAutoHide();
            }
        }
    }

    public void onControlsRequested() {
        showControls();
    }

    /**
     * Shows the bar, the title and the restart button without scheduling an auto-hide, so they
     * stay up until a tap or a restart.
     */
    public final void showControls() {
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
        videoController.show();
        titleLayout.setVisibility(View.VISIBLE);
        restartButton.setVisibility(View.VISIBLE);
        // The restart listener is attached every time the controls are shown, replacing the
        // previous one.
        restartButton.setOnClickListener(this::onRestartClick);
    }

    /**
     * Runs on the Timer's own thread 5 seconds after the call. If the controller's last action is
     * older than 5 seconds, the hide is posted to the main thread; otherwise a new 5-second check
     * is scheduled. For example, shown at 0 s and touched at 3 s: the check at 5 s sees 2 s and
     * waits, and the check at 10 s sees 7 s and hides.
     */
    public final void scheduleAutoHide() {
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
        pollTimer = new Timer();
        pollTimer.schedule(new TimerTask() {
            @Override
            /*
             * 5 秒后执行了这个里面的操作．
             */
            public void run() {
                if (videoController != null) {
                    long controlMillis = System.currentTimeMillis() - videoController.lastActionTime;
                    if (controlMillis > 5 * 1000) {
                        // View changes must run on the main thread, so the hide is posted instead
                        // of run on the Timer thread.
                        videoController.getMainThreadHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                videoController.hide();
                                titleLayout.setVisibility(View.GONE);
                                restartButton.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        scheduleAutoHide();
                    }
                }
            }
        }, 5 * 1000);
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onRestartClick(View view) {
        restartButton.setVisibility(View.GONE);
        videoController.replay();
        // Backdating by 100 ms makes the first check 5 seconds later see 5100 ms, which is more
        // than 5000, so the controls hide then unless the user acts first.
        videoController.lastActionTime = System.currentTimeMillis() - 100;
        scheduleAutoHide();
    }

    //调节视频倍速
    public final void bindSpeedClick() {
        // Bound only after playback starts in showStepModels; the controller passes the current
        // speed to the dialog.
        videoController.setOnSpeedClickListener(speed -> showSpeedDialog(speed));
    }

    private void showSpeedDialog(float speed) {
        // A new dialog instance is created on every click.
        SpeedDialogH dialogH = new SpeedDialogH();
        dialogH.setSpeed(speed);
        if (!dialogH.isAdded()) {
            dialogH.show(getSupportFragmentManager(), dialogH.getName());
        }
        // The listener is attached after show; the chosen speed is applied through applySpeed.
        dialogH.setSpeedListener(speed1 -> applySpeed(speed1));
    }

    private void applySpeed(float speed) {
        videoView.setSpeed(speed);
        // The label is the float followed by "X", for example 1.5 gives "1.5X" and 1.0 gives
        // "1.0X".
        videoController.setSpeed(speed + "X");
    }

    // 预加载题型为 8 的选项图片
    public final void preloadTypeEightImages() {
        // Must run after interactiveData.setItems; only exercises of practice type "8" have their
        // answer images preloaded, at 208 by 268.
        List<ExerciseBundle> list = interactiveData.getItems();
        for (int i = 0; i < list.size(); i++) {
            ArrayList<ExerciseInfo> exerciseInfos = list.get(i).getExercises();
            for (int j = 0; j < exerciseInfos.size(); j++) {
                ExerciseInfo exerciseInfo = exerciseInfos.get(j);
                List<ExerciseInfo.AnswerBean> choices = exerciseInfo.getAnswers();
                if ("8".equals(exerciseInfo.getPracticeType())) {
                    for (int k = 0; k < choices.size(); k++) {
                        CommonUtils.preloadImageSize(this, choices.get(k).getPic(), 208, 268);
                    }
                }
            }
        }
    }

    @Override
    public void showStepModels(List<Stepmodelinfo> list) {

        // A null list is ignored, so nothing plays.
        if (list != null) {
            List<StepModelList> mStepModelLists = new ArrayList<StepModelList>();
            List<Stepmodelinfo> mTypes = new ArrayList<Stepmodelinfo>(5);

            for (int i = 0; i < list.size(); i++) {
                Stepmodelinfo item = list.get(i);
                if (item != null) {
                    //首个实体携带视频地址和互动时间点，其余实体按组归类．
                    if (0 == i) {
                        interactiveData.setVideoUrl(item.getModel_resources());
                        // For model type "7", the signed model_url replaces model_resources as the
                        // video address.
                        if ("7".equals(item.getModel_type())) {
                            interactiveData.setVideoUrl(FormatUtils.signUrl(item.getModel_url()));
                        }
                        interactiveData.setTimestamps(item.getModel_timestamp());
                    } else {
                        // An empty buffer starts a new run of items that share one model_group.
                        if (mTypes.size() == 0) {
                            mTypes.add(item);
                            // Each run is closed with an extra Stepmodelinfo whose practice group
                            // is "1"; this marker later flushes the run's last exercise.
                            if (i == (list.size() - 1)) {
                                StepModelList stepModelList = new StepModelList();
                                List<Stepmodelinfo> itemLists = new ArrayList<Stepmodelinfo>(5);
                                itemLists.addAll(mTypes);
                                Stepmodelinfo bean = new Stepmodelinfo(); //组尾标记
                                bean.setModel_practice_group("1");
                                itemLists.add(bean);
                                stepModelList.setSteps(itemLists);
                                mStepModelLists.add(stepModelList);
                                mTypes.clear();
                            }
                        } else {
                            // Runs group only consecutive items: for groups A, A, B, A after index
                            // 0, the result is three runs, [A, A, end], [B, end] and [A, end].
                            if (item.getModel_group().equals(mTypes.get(0).getModel_group())) {
                                mTypes.add(item);
                                if (i == (list.size() - 1)) {
                                    StepModelList stepModelList = new StepModelList();
                                    List<Stepmodelinfo> itemLists = new ArrayList<Stepmodelinfo>(5);
                                    itemLists.addAll(mTypes);
                                    Stepmodelinfo bean = new Stepmodelinfo(); //组尾标记
                                    bean.setModel_practice_group("1");
                                    itemLists.add(bean);
                                    stepModelList.setSteps(itemLists);
                                    mStepModelLists.add(stepModelList);

                                    mTypes.clear();
                                }
                            } else {
                                // A change of group closes the buffered run, then starts a new run
                                // with this item; if this is the last item, that run is closed
                                // too.
                                StepModelList stepModelList = new StepModelList();
                                List<Stepmodelinfo> itemLists = new ArrayList<Stepmodelinfo>(5);
                                itemLists.addAll(mTypes);
                                Stepmodelinfo bean = new Stepmodelinfo(); //组尾标记
                                bean.setModel_practice_group("1");
                                itemLists.add(bean);
                                stepModelList.setSteps(itemLists);
                                mStepModelLists.add(stepModelList);

                                mTypes.clear();
                                mTypes.add(item);
                                if (i == (list.size() - 1)) {
                                    stepModelList = new StepModelList();
                                    itemLists = new ArrayList<Stepmodelinfo>(5);
                                    itemLists.addAll(mTypes);
                                    bean = new Stepmodelinfo(); //组尾标记
                                    bean.setModel_practice_group("1");
                                    itemLists.add(bean);
                                    stepModelList.setSteps(itemLists);
                                    mStepModelLists.add(stepModelList);

                                    mTypes.clear();
                                }
                            }
                        }
                    }

                }
            }

            String timelist = interactiveData.getTimestamps();
            // Run j gets timestamp entry j; for "12000,45000", the first run triggers at 12000 and
            // the second at 45000. Each entry must parse as an int, and there must be at least as
            // many entries as runs, or this block throws.
            String[] mCoordinates = timelist.split(",");

            List<ExerciseBundle> exerciseBundles = new ArrayList<ExerciseBundle>();
            for (int j = 0; j < mStepModelLists.size(); j++) {
                List<Stepmodelinfo> validity = new ArrayList<Stepmodelinfo>();
                ExerciseBundle exerciseBundle = new ExerciseBundle();
                ArrayList<ExerciseInfo> interactiveInfos = new ArrayList<ExerciseInfo>();
                exerciseBundle.setTimePoint(Integer.parseInt(mCoordinates[j]));
                exerciseBundle.setShowing(false);
                exerciseBundle.setPracticed(false);
                List<Stepmodelinfo> mList = mStepModelLists.get(j).getSteps();
                for (int l = 0; l < mList.size(); l++) {
                    Stepmodelinfo item2 = mList.get(l);
                    // Within a run, each item with practice group "1" starts an exercise. When the
                    // next "1" arrives, including the closing marker, the buffered items become
                    // one ExerciseInfo. For [Q1, a, b, Q2, c, end], this gives Q1 with options a
                    // and b, then Q2 with option c.
                    if ("1".equals(item2.getModel_practice_group()) && validity.size() > 0) {
                        ExerciseInfo interactiveInfo = new ExerciseInfo();
                        List<ExerciseInfo.TopicExpand> optionList = new ArrayList<ExerciseInfo.TopicExpand>();
                        List<ExerciseInfo.AnswerBean> optionList2 = new ArrayList<ExerciseInfo.AnswerBean>();

                        for (int k = 0; k < validity.size(); k++) {
                            Stepmodelinfo answerBean = validity.get(k);
                            // A "1" item supplies the question fields, a "4" item becomes an extra
                            // topic block, and any other group becomes an answer option.
                            if ("1".equals(answerBean.getModel_practice_group())) {
                                interactiveInfo.setText(answerBean.getModel_text());
                                interactiveInfo.setPic(answerBean.getModel_pic());
                                interactiveInfo.setAudio(answerBean.getModel_audio());
                                interactiveInfo.setExtendText(answerBean.getModel_extend_text());
                                interactiveInfo.setPracticeType(answerBean.getModel_practice_type());
                            } else if ("4".equals(answerBean.getModel_practice_group())) {
                                ExerciseInfo.TopicExpand topicExpand = new ExerciseInfo.TopicExpand();
                                topicExpand.setPic(answerBean.getModel_pic());
                                topicExpand.setText(answerBean.getModel_text());
                                topicExpand.setAudio(answerBean.getModel_audio());
                                optionList.add(topicExpand);
                            } else {
                                ExerciseInfo.AnswerBean topicExpand2 = new ExerciseInfo.AnswerBean();
                                topicExpand2.setPic(answerBean.getModel_pic());
                                topicExpand2.setText(answerBean.getModel_text());
                                topicExpand2.setValidity(answerBean.getModel_validity());
                                topicExpand2.setName(answerBean.getModel_name());
                                topicExpand2.setId(answerBean.getModel_id());
                                topicExpand2.setAudio(answerBean.getModel_audio());
                                topicExpand2.setColor(answerBean.getModel_color());
                                topicExpand2.setAction(answerBean.getModel_action());
                                topicExpand2.setCoordinate(answerBean.getModel_coordinate());
                                optionList2.add(topicExpand2);
                            }
                        }

                        interactiveInfo.setAnswers(optionList2);//代表多个的ABCD选项
                        interactiveInfo.setTopicExpands(optionList);//扩展内容，里面有pic, audio, text
                        interactiveInfos.add(interactiveInfo);
                        validity.clear();
                    }
                    // The item that triggered the flush is buffered after the clear, so it heads
                    // the next exercise.
                    validity.add(item2);
                }
                exerciseBundle.setExercises(interactiveInfos);
                exerciseBundles.add(exerciseBundle);
            }

            // Bundles must be in place before playback starts, because the first poll reads
            // interactiveData.getItems().
            interactiveData.setItems(exerciseBundles);
            String url = interactiveData.getVideoUrl();
            videoController.setData(interactiveData.getItems());
            videoView.setUrl(url);
            videoView.start();
            bindSpeedClick();
            preloadTypeEightImages();
        }
    }

    @Override
    public void showError(String error) {
        // An empty server message falls back to the generic network-error text.
        if (TextUtils.isEmpty(error)) {
            showToast(getString(R.string.net_error));
        } else {
            showToast(error);
        }
    }

    @Override
    public Stepinfo currentStepInfo() {
        // Can be null when the intent carried no step.
        return stepInfo;
    }
}
