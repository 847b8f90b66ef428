/*
 * Runs the read-along step screen. It shows a list of recorded models, played as audio or, for
 * step type "11", as video. After them come the learner's homework, its rating rows, an optional
 * teacher-review row and a closing row. onCreate fills dataBean from the intent and calls
 * onRefresh, which posts a step-model request; onAfterNet routes the reply to onStepModelFetched,
 * which rebuilds dataBean.list and calls loadHomework. The homework reply, in onHomeworkFetched,
 * appends the homework rows and ends in refreshAllData, which pushes the list to the adapter and
 * starts the row at adapter.openPosition through prepareCurrentItem and startPlayback.
 * dataBean.list, adapter.openPosition and the main-thread handler are shared by all these steps,
 * and the handler's delayed messages drive playback start, scrolling and the play-status
 * animation.
 */
package com.galredex.pbook.activity.courseactivity.repeatread2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.homeworkrecord.MyHomeworkRecordActivity;
import com.galredex.pbook.activity.courseactivity.homeworkrecord.OtherChildRecordActivity;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.activity.repeatread.HomeworkRateItemBean;
import com.galredex.pbook.bean.activity.repeatread.IRRA;
import com.galredex.pbook.bean.activity.repeatread.MultipleRepeatItemBean;
import com.galredex.pbook.bean.activity.repeatread.RepeatreadActivityDataBean;
import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ask4Stepmodel;
import com.galredex.pbook.bean.course.Ask4gethomework;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.bean.course.homework.SteppropertylistBean;
import com.galredex.pbook.common.base.ShortAudioBaseActivity;
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.databinding.ActivityRepeatreadBinding;
import com.galredex.pbook.service.Program;
import com.galredex.pbook.util.IGxtConstants;
import com.galredex.pbook.widget.audiov2.AudioBtnManager;

import homework.HomeworkStepDoer;
import image.ImageLoader2;
import logging.ErrorLogger;
import audio.player.OnPlayStatusListener;
import study.StudyRecorder;
import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;
import app.stepcomplete.TrainingCertificateFlow;
import app.util2.CommonUtils;
import app.util2.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 跟读界面
 */
public class RepeatreadActivity extends ShortAudioBaseActivity implements IGxtConstants, IRRA, INetinfo2Listener,
    RepeatreadAdapter.RepeatreadHost,
    RepeatReadPresenter.RepeatReadHost,
    HomeworkStepDoer.StepHomeworkView, StepHost, OnPlayStatusListener {

    /**
     * 用来刷新 播放状态，只有参数位置，没有其它值
     */
    public static final int REFRESH_I = 1;
    /**
     * 用来刷新指定model状态，根据 obj 的值，来找出一个模块，并且刷新
     */
    public static final int REFRESH_ITEM = 2;
    /**
     * Handler code that scrolls the open row to the top, then posts code 100 to correct the offset
     * after layout has settled.
     */
    public static final int SCROLL_TO_ITEM = 44;
    /**
     * Handler code that starts audio for the open row; only startPlayback sends it, and only for
     * non-video steps.
     */
    public static final int PLAY_ITEM = 444;

    public ActivityRepeatreadBinding binding;
    /** 数据 */
    public RepeatreadActivityDataBean dataBean;
    /**
     * Created only when the homework-submit flag is empty or "0"; otherwise it stays null.
     */
    public StepCompletePresenter stepPresenter;
    /** 视频布局控制类 */
    public RLVideoLayout videoLayout;
    /**
     * Runs on the main looper, so every branch may touch views and the adapter directly; an
     * exception in any branch is logged, not thrown.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            try {
                // While offline every message is dropped, and this also ends the REFRESH_I loop,
                // because that loop is only re-posted from inside its own branch.
                if (!CommonUtils.fileHelper.isNetworkConnected(RepeatreadActivity.this)) {
                    return;
                }
                switch (msg.what) {
                    case SCROLL_TO_ITEM:
                        // With targetOnly false this call only logs the visible range; the actual
                        // move is the scrollToPositionWithOffset below.
                        scrollItemIntoView(adapter.openPosition, false);
                        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.l.getLayoutManager();
                        layoutManager.scrollToPositionWithOffset(adapter.openPosition, 0);
                        layoutManager.setStackFromEnd(false);
                        // The 100 ms delay lets the list lay out the new position before code 100
                        // measures the row's top and scrolls by it.
                        handler.sendEmptyMessageDelayed(100, 100);
                        break;
                    case 100:
                        scrollItemIntoView(adapter.openPosition, true);
                        break;
                    case REFRESH_ITEM:
                        // obj holds a model id set by postRefresh; indexOfModel maps it to the
                        // row's current position, so the redraw still hits the right row if rows
                        // were added or removed meanwhile.
                        int position = adapter.indexOfModel((String) msg.obj);
                        adapter.notifyItemChanged(position);
                        break;
                    case REFRESH_I:
                        try {
                            int pos = msg.arg1;
                            // arg1 is the adapter position captured when playback started; the
                            // loop ends itself once the player pauses or switches to another
                            // model's audio.
                            MultipleRepeatItemBean item = (MultipleRepeatItemBean) adapter.getData().get(pos);
                            // 只有当前正在播放的是该条目的音频时才继续轮询
                            if (!isPlaying() || !(getAudioData() instanceof Program) || !((Program) getAudioData()).url.equals(
                                item.jjModel.getModel_audio())) {
                                CommonUtils.logDebug("handle已经暂停");
                                return;
                            }
                            // 播放状态轮换：0 -> 1 -> 2 -> 3 -> 1
                            switch (item.jjModel.getCustomModelInfoBean().title_play_status) {
                                case 3:
                                    item.jjModel.getCustomModelInfoBean().title_play_status = 1;
                                    break;
                                case 2:
                                    item.jjModel.getCustomModelInfoBean().title_play_status = 3;
                                    break;
                                case 1:
                                    item.jjModel.getCustomModelInfoBean().title_play_status = 2;
                                    break;
                                case 0:
                                    item.jjModel.getCustomModelInfoBean().title_play_status = 1;
                                    break;
                            }
                            CommonUtils.logDebug("变量局部刷新 ");
                            // Each tick redraws only this row. A status starting at 0 shows 1, 2,
                            // 3, 1, 2, … every 250 ms while the clip plays; a value outside 0 to 3
                            // stays unchanged.
                            adapter.notifyItemChanged(pos);
                            // Re-posting with the same arg1 keeps the loop going; onRefresh
                            // removes any pending REFRESH_I so a reloaded list is not polled at a
                            // stale position.
                            Message message = new Message();
                            message.what = REFRESH_I;
                            message.arg1 = msg.arg1;
                            handler.sendMessageDelayed(message, 250);
                        } catch (Exception e) {
                            ErrorLogger.log(e);
                        }
                        break;
                    case PLAY_ITEM:
                        // Playback never starts while the presenter is recording, so recording and
                        // playback don't overlap.
                        if (adapter.presenter.manager.recording) {
                            return;
                        }
                        // The override only stops the video player, and only for video steps.
                        setPlayingPath(null);
                        MultipleRepeatItemBean item =
                            (MultipleRepeatItemBean) dataBean.list.get(adapter.openPosition);
                        Stepmodelinfo jjModel = item.jjModel;
                        Program program = new Program(jjModel.getModel_audio(), 13);
                        // pagePos carries the open position back to onPlayStatusChange.
                        program.pagePos = adapter.openPosition;
                        // REFRESH_I later compares the current Program's url with a row's model
                        // audio to tell whether that row is still the one playing.
                        setSourceWithData(program.url, program);
                        break;
                }
            } catch (Exception e) {
                CommonUtils.logException(e);
            }
        }
    };
    public RepeatReadPresenter playHelper;
    public AudioBtnManager audioBtnManager;
    public StudyRecorder studyRecorder;
    public HomeworkStepDoer homeworkHelper;
    public RepeatreadAdapter adapter;

    /**
     * Order matters here. dataBean must be filled from the "stepinfo" extra before anything reads
     * it, and the adapter must be attached before onRefresh, whose replies later notify it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRepeatreadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        dataBean = new RepeatreadActivityDataBean();
        dataBean.set(getIntent().getSerializableExtra("stepinfo"));

        new TrainingCertificateFlow(getThis(), dataBean.stepinfo).requestCertificate();

        // Step type "11" marks a video step; isVideoType then chooses between the video layout and
        // audio playback throughout the class.
        if (((Stepinfo) dataBean.get("Daa_Stepinfo")).getStep_type().equals("11")) {
            dataBean.isVideoType = true;
        }
        videoLayout = (RLVideoLayout) findViewById(R.id.lay);
        if (!dataBean.isVideoType) {
            videoLayout.setVisibility(View.GONE);
        } else {
            videoLayout.setVisibility(View.VISIBLE);
            videoLayout.setupListeners();
        }

        studyRecorder = new StudyRecorder();
        addStateListener(this);
        audioBtnManager = new AudioBtnManager(this);
        playHelper = new RepeatReadPresenter(this);
        homeworkHelper = new HomeworkStepDoer(this);
        String Daa_SubmitHomework = (String) dataBean.get("Daa_SubmitHomework");
        // An empty or "0" submit flag hides the other-children entry and hands step completion to
        // StepCompletePresenter; any other value shows the entry and leaves stepPresenter null.
        if (StringUtil.isEmpty(Daa_SubmitHomework) || Daa_SubmitHomework.equals("0")) {
            binding.k.setVisibility(View.GONE);
            stepPresenter = new StepCompletePresenter(this);
            stepPresenter.init();
        } else {
            ImageLoader2.load(this, R.drawable.otherchild_gif, binding.k);
            binding.k.setVisibility(View.VISIBLE);
            binding.k.setOnClickListener(this::openOtherChildRecord);
            handler.sendEmptyMessageDelayed(11, 10);
        }

        binding.m.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
        binding.m.setEnabled(false);
        binding.l.setItemAnimator(new DefaultItemAnimator());
        binding.l.setLayoutManager(new LinearLayoutManager(getThis()));
        // The adapter starts from the list stored under "Daa_Adapterlist"; refreshAllData later
        // replaces it with dataBean.list.
        adapter = new RepeatreadAdapter((List<MultiItemEntity>) dataBean.get("Daa_Adapterlist"));
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        // init and the field assignments below link the adapter back to this host, the
        // audio-button manager and the presenter before it is attached.
        adapter.init(this);
        // 关闭条目刷新时的闪烁动画
        ((DefaultItemAnimator) binding.l.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.audioBtnManager = audioBtnManager;
        adapter.homeworkSubmitHelper = playHelper;
        adapter.activity = this;
        // addFooterViews clears existing footers first, so calling it again doesn't stack them.
        addFooterViews();
        binding.l.setAdapter(adapter);
        // Starts the first load; the rows shown above stay until the step-model reply arrives.
        onRefresh();
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemSelected(adapter, view, position);
        });
        binding.j.setOnClickListener(this);
        binding.n.setOnClickListener(this);
    }

    /**
     * Passes the course and step ids so the other-children screen loads records for this same
     * step.
     */
    private void openOtherChildRecord(View view) {
        Intent intent = new Intent(this, OtherChildRecordActivity.class);
        intent.putExtra("courseid", (String) dataBean.get("courseid"));
        intent.putExtra("stepid", (String) dataBean.get("stepid"));
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (audioBtnManager != null) {
                audioBtnManager.stopIfPlayingId(7);
            }
            if (dataBean.isVideoType) {
                videoLayout.releasePlayer();
            }
            handler.removeMessages(11);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * 返回键不直接退出，而是交给 {@link #handleBack()} 处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Pairs with onResume. Here the audio-button manager is unbound and the study recorder logs
     * state 2; onResume logs state 1.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (audioBtnManager != null)
            audioBtnManager.unbindAndUnregister();
        studyRecorder.record((Stepinfo) dataBean.get("Daa_Stepinfo"), 2);
    }

    /**
     * Only Program sources with a positive intentype are handled. pos comes from pagePos, set when
     * the Program was built, and is used directly as an adapter index.
     */
    @Override
    public void onPlayStatusChange(@Nullable ShortAudioPlayStatus status) {
        if (!(getAudioData() instanceof Program)) {
            return;
        }
        Program program = (Program) getAudioData();
        if (program.info != null && program.info.intentype > 0) {
            int pos = program.pagePos;
            switch (program.info.intentype) {
                case 14:
                    // For intentype 14 the row is redrawn on start; on pause or completion
                    // playing_startime is reset to -1 before the redraw.
                    if (status == ShortAudioPlayStatus.Started) {
                        adapter.notifyItemChanged(pos);
                    } else if (status == ShortAudioPlayStatus.Paused || status == ShortAudioPlayStatus.PlaybackCompleted) {
                        ((MultipleRepeatItemBean) adapter.getData().get(pos)).jjModel.getCustomModelInfoBean().playing_startime = -1L;
                        adapter.notifyItemChanged(pos);
                    }
                    break;
                case 13:
                    /*
                     * 字播放<br>
                     * 只有开始播放和暂停状态<br>
                     */
                    if (status == ShortAudioPlayStatus.Started) {
                        // Starting playback kicks off the REFRESH_I loop for this row; it re-posts
                        // itself every 250 ms until isPlaying turns false.
                        Message message = new Message();
                        message.what = REFRESH_I;
                        message.arg1 = pos;
                        handler.sendMessage(message);
                    } else if (status == ShortAudioPlayStatus.Paused || status == ShortAudioPlayStatus.PlaybackCompleted) {
                        MultipleRepeatItemBean itemBean = (MultipleRepeatItemBean) adapter.getData().get(pos);
                        // A stop parks the title at status 2; on the next start the first tick
                        // advances it to 3.
                        itemBean.jjModel.getCustomModelInfoBean().title_play_status = 2;
                        adapter.notifyItemChanged(pos);
                    }
                    break;
            }
        }
    }

    /**
     * Before refetching, it tears down anything tied to the current rows: pending REFRESH_I and
     * REFRESH_ITEM messages, an active recording and playing audio. The spinner stays on until
     * onAfterNet clears it.
     */
    public void onRefresh() {
        try {
            setRefreshing(true);
            if (handler.hasMessages(REFRESH_I)) {
                handler.removeMessages(REFRESH_I);
                CommonUtils.logDebug("队列存在，需要删除");
            }
            if (handler.hasMessages(REFRESH_ITEM)) {
                handler.removeMessages(REFRESH_ITEM);
                CommonUtils.logDebug("队列存在，需要删除 REFRESH_ITEM");
            }
            if (adapter != null && adapter.presenter != null) {
                // 停止录音功能
                adapter.presenter.stopRecording();
            }
            if (isPlaying()) {
                release();
            }
            /**
             * 刷新获取 step 模块
             */
            Ask4Stepmodel ask = new Ask4Stepmodel();
            ask.setStep_id((String) dataBean.get("stepid"));
            // The reply comes back through onAfterNet under "/course/stepmodel.json" and continues
            // in onStepModelFetched.
            CommonUtils.stringHelper.postJson(ask, this);
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        studyRecorder.record((Stepinfo) dataBean.get("Daa_Stepinfo"), 1);
        // Bound here and unbound in onPause, so the manager is active only while the screen is in
        // front.
        audioBtnManager.bindAndRegister();
    }

    @Override
    public void onAfterNet(String path, Response ansStr, NetErrorBean results, Object tag) {
        try {
            setRefreshing(false);
            // When the network is down a reply is ignored; an error still reaches its handler.
            if (results == null && !CommonUtils.fileHelper.isNetworkConnected(this)) {
                return;
            }
            switch (path) {
                case "/course/stepmodel.json":
                    onStepModelFetched(ansStr, results, tag);
                    break;
                case "/course/gethomework.json":
                    onHomeworkFetched(ansStr, results, tag);
                    break;
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left_img:
                handleBack();
                break;
            case R.id.right_img:
                // Opens the learner's own homework records for this course and step.
                CommonUtils.startActivity(getThis(), MyHomeworkRecordActivity.class, dataBean.get("courseid"), dataBean.get("stepid"));
                break;
        }
    }

    /**
     * 准备当前展开的条目：视频类型先切换视频地址，非 wifi 下先弹窗确认再播放
     */
    public final void prepareCurrentItem() {
        // For video, if the open row's URL is the one already playing, isPlayStarted becomes true
        // and playback is left running. Otherwise the player is stopped and the new URL is staged
        // with urlPending for reloadAndPlay.
        boolean need = dataBean.isVideoType;
        boolean isPlayStarted = false;
        if (need) {
            String url = ((MultipleRepeatItemBean) dataBean.list.get(adapter.openPosition)).jjModel.getModel_resources();
            boolean sameUrl = false;
            if (videoLayout != null) {
                sameUrl = url.equals(videoLayout.videoUrl) && videoLayout.videoView.isPlaying();
                isPlayStarted = sameUrl;
                if (!sameUrl) {
                    videoLayout.releaseIdle();
                    videoLayout.stopPlayer();
                    videoLayout.urlPending = true;
                    videoLayout.videoUrl = url;
                }
            }
        }
        // The staging above happens before the Wi-Fi check, so cancelling the dialog still leaves
        // the previous video stopped and the new URL pending.
        if (CommonUtils.systemInfo.isWifiConnected()) {
            startPlayback(isPlayStarted);
        } else {
            // Copied to a final local so the confirm lambda can capture it.
            final boolean finalIsPlayStarted = isPlayStarted;
            SweetAlertDialog dialog = new SweetAlertDialog(getThis(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText("当前不在wifi网络下，是否播放？")
                .setContentText("")
                .setCancelText("再等等")
                .setConfirmText("播放")
                .showCancelButton(true).setCancelClickListener(SweetAlertDialog::cancel)
                .setConfirmClickListener(s -> onPlayWithoutWifiConfirmed(finalIsPlayStarted, s));
            dialog.show();
        }
    }

    private void onPlayWithoutWifiConfirmed(boolean isPlayStarted, SweetAlertDialog s) {
        s.cancel();
        startPlayback(isPlayStarted);
    }

    /**
     * Video steps reload only when the open URL isn't already playing. Audio starts through
     * PLAY_ITEM on a later turn of the main loop, not inside this call.
     */
    public final void startPlayback(boolean finalIsPlayStarted) {
        if (dataBean.isVideoType) {
            if (videoLayout != null && !finalIsPlayStarted)
                videoLayout.reloadAndPlay();
        } else {
            handler.sendEmptyMessageDelayed(PLAY_ITEM, 1);
        }
    }

    @Override
    public void setPlayingPath(String path) {
        try {
            if (dataBean.isVideoType) {
                videoLayout.stopPlayer();
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * 返回处理：试听或提交状态为 "0" 时直接释放资源，否则交给作业流程处理
     */
    public final void handleBack() {
        // Trial steps and steps whose submit flag is "0" just release resources and return; every
        // other step hands the exit to homeworkHelper.init.
        Stepinfo stepinfo = (Stepinfo) dataBean.get("Daa_Stepinfo");
        if (stepinfo.istry() || (StringUtil.isNotEmpty(stepinfo.getSubmit_homework()) && stepinfo.getSubmit_homework().equals("0"))) {
            clearResource();
            return;
        }
        homeworkHelper.init();
    }

    /**
     * Trial steps (Daa_Istry) skip the homework request and show only the model rows. Otherwise
     * the request is posted untagged, so its reply takes the first-load branch of
     * onHomeworkFetched.
     */
    public final void loadHomework() {
        if ((boolean) dataBean.get("Daa_Istry")) {
            refreshAllData();
        } else {
            Ask4gethomework ask4gethomework = new Ask4gethomework();
            ask4gethomework.setStep_id((String) dataBean.get("stepid"));
            ask4gethomework.setCourse_id((String) dataBean.get("courseid"));
            CommonUtils.stringHelper.postJson(ask4gethomework, this);
        }
    }

    /**
     * Full redraw: hands dataBean.list to the adapter, expands every row that has sub-items so
     * rating rows appear, then prepares the open row, which may start playback.
     */
    public void refreshAllData() {
        CommonUtils.logDebug("全量刷新");
        adapter.setNewData(dataBean.list);
        adapter.expandAll();
        prepareCurrentItem();

    }

    /**
     * 重新获取作业并刷新
     */
    @Override
    public void refreshView() {
        // The "gxt-refesh" tag makes applyHomeworkResult update the homework rows without
        // redrawing any single model row.
        Ask4gethomework ask4gethomework = new Ask4gethomework();
        ask4gethomework.setStep_id((String) dataBean.get("stepid"));
        ask4gethomework.setCourse_id((String) dataBean.get("courseid"));
        CommonUtils.stringHelper.postEncryptedJson(ask4gethomework, this, "gxt-refesh");
    }

    /**
     * The reply picks one of three cases. An error shows its message and still renders the model
     * rows. A tag (a model id from saveRecord, or "gxt-refesh" from refreshView) updates rows in
     * place. An untagged reply builds the homework rows for the first time.
     */
    public final void onHomeworkFetched(Response ansStr, NetErrorBean results, Object tag) {
        if (results != null) {
            CommonUtils.showToast(results.msg);
            refreshAllData();
        } else if (tag != null) {
            applyHomeworkResult((Ans4Gethomework) ansStr, (String) tag);
        } else if (ansStr != null) {
            Ans4Gethomework ansStr1 = (Ans4Gethomework) ansStr;
            dataBean.set(ansStr1);
            if (CommonUtils.isNotEmptyStr((String) dataBean.get("Daa_SubmitHomework")) && ((String) dataBean.get("Daa_SubmitHomework")).equals("0")) {
                refreshAllData();
            } else if (ansStr1.getRlt_data() != null && ansStr1.getRlt_data().getList() != null) {
                // For a graded step with a review and three models, the item types become 1, 1, 1,
                // 2, 7, 6: the models, the homework with its rating sub-items, the review, then
                // the closing row.
                MultipleRepeatItemBean homework = buildHomeworkItem(ansStr1);
                dataBean.list.add(homework);
                adapter.openPosition = 0; // 默认设置点开的位置
                // 已评分且有老师评语时添加评语条目
                if (ansStr1.getRlt_data().getStatus().equals("4") && CommonUtils.isNotEmptyStr(ansStr1.getRlt_data().getHc_id())) {
                    MultipleRepeatItemBean teacherReviewNode = new MultipleRepeatItemBean(7);
                    teacherReviewNode.flowerstatus = ansStr1.getRlt_data().getFlower_status();
                    teacherReviewNode.hc_id = ansStr1.getRlt_data().getHc_id();
                    dataBean.list.add(teacherReviewNode);
                }
                // A type-6 closing row is always appended last on this path, after the homework
                // and any review row.
                dataBean.list.add(new MultipleRepeatItemBean(6));
                refreshAllData();
            }
        }
    }

    /**
     * Rating sub-items are added only for status "4" when isValidHomeworkRates accepts the reply;
     * for example, three rated properties give four sub-items, the last one with a null bean.
     * Otherwise the item has no sub-items.
     */
    public final MultipleRepeatItemBean buildHomeworkItem(Ans4Gethomework ansStr1) {
        MultipleRepeatItemBean homework = new MultipleRepeatItemBean(2);
        homework.jjHomewrok = ansStr1.getRlt_data();

        /**
         * 已评分时把各项评分作为子条目加入<br>
         */
        if (ansStr1.getRlt_data().getStatus().equals("4")) {
            if (dataBean.isValidHomeworkRates(ansStr1)) {
                for (SteppropertylistBean s : ansStr1.getRlt_data().getSteppropertylist()) {
                    HomeworkRateItemBean jHomework = new HomeworkRateItemBean();
                    jHomework.steppropertylistBean = s;
                    homework.addSubItem(jHomework);
                }
                /**
                 * 底部增加一个空的子条目 <br>
                 */
                HomeworkRateItemBean rements = new HomeworkRateItemBean();
                rements.steppropertylistBean = null;
                homework.addSubItem(rements);
            }
        }
        return homework;
    }

    /**
     * 根据新获取的作业刷新作业条目、评分子条目和评语条目
     *
     * @param ansStr
     * @param tag
     */
    public final void applyHomeworkResult(Ans4Gethomework ansStr, String tag) {
        // A reply without data or a list is ignored before anything in dataBean changes.
        if (ansStr.getRlt_data() == null || ansStr.getRlt_data().getList() == null) {
            return;
        }
        dataBean.set(ansStr);
        // Any other tag is a model id from saveRecord, so that model's row is redrawn with its new
        // state.
        if (!tag.equals("gxt-refesh")) {
            adapter.notifyItemChanged(adapter.indexOfModel(tag));
        }
        if (CommonUtils.isNotEmptyStr((String) dataBean.get("Daa_SubmitHomework")) && ((String) dataBean.get("Daa_SubmitHomework")).equals("0")) {
            return;
        }
        // -1 from getSubmitPos skips this redraw; any other value is redrawn as a position.
        if (dataBean.getSubmitPos() != -1) {
            adapter.notifyItemChanged(dataBean.getSubmitPos());
        }
        // -1 means there is no homework row yet; the homework and closing rows are then appended
        // and the whole list redrawn.
        int HomeworkPos = (int) dataBean.get("Daa_HomeworkPos");
        MultipleRepeatItemBean entity = buildHomeworkItem(ansStr);
        if (HomeworkPos == -1) { // 指的是原来并不存在这个item
            CommonUtils.logDebug("说明原来没有作业，这种情况基本没有");
            dataBean.list.add(entity);
            dataBean.list.add(new MultipleRepeatItemBean(6));
            adapter.notifyDataSetChanged();
            return;
        }
        /**
         * 原来已有作业条目：先移除旧的评分子条目
         */
        MultipleRepeatItemBean homework = (MultipleRepeatItemBean) adapter.getData().get(HomeworkPos);
        if (homework.hasSubItem()) {
            int Rements = -1;
            int subSize = homework.getSubItems().size();
            // The first type-4 row is taken as the start of the expanded rating rows. Each removal
            // at that index shifts the next rating row into it, so subSize removals at one index
            // clear them all. For example, with the homework at 3 and four ratings at 4 to 7, four
            // removals at index 4 empty 4 to 7.
            for (int i = 0; i < dataBean.list.size(); i++) {
                if (dataBean.list.get(i).getItemType() == 4) {
                    Rements = i;
                    break;
                }
            }
            if (Rements >= 0) {
                for (int i = 0; i < subSize; i++) {
                    homework.removeSubItem(i);
                    adapter.remove(Rements);
                }
            }
        }
        // 移除可能存在的评语
        int rementPos = HomeworkPos;
        // A review row right after the homework is dropped when the new status is no longer "4";
        // while it is still "4" the row is kept as it was.
        if (adapter.getData().get(rementPos + 1).getItemType() == 7
            && ansStr.getRlt_data().getStatus().equals("4") == false) {
            dataBean.list.remove(rementPos + 1);
            adapter.notifyItemRemoved(rementPos + 1);
        }
        // Replacing the entry and then calling expandAll re-inserts the newly built rating rows
        // under it.
        dataBean.list.set(HomeworkPos, entity);
        adapter.notifyItemChanged(HomeworkPos);
        adapter.expandAll();
    }


    /**
     * 跟读模块获取完成后生成条目，再获取作业
     *
     * @param results
     */
    public final void onStepModelFetched(Response ansStr, NetErrorBean results, Object tag) {
        // An error only shows its message and leaves the list unchanged. On success each model
        // becomes a type-1 row stamped with the course id, step id and step info. The whole list
        // is then replaced before loadHomework, so homework rows from an earlier load don't
        // survive a refresh. A null data list changes nothing and sends no homework request.
        if (results != null) {
            CommonUtils.showToast(results.msg);
        } else if (ansStr != null) {
            /** 设置跟读数据 */
            Ans4Stepmodel ansStr1 = (Ans4Stepmodel) ansStr;
            dataBean.set(ansStr1);
            if (ansStr1.getRlt_data() != null) {
                List<MultipleRepeatItemBean> datas = new ArrayList<>();
                for (Stepmodelinfo o : ansStr1.getRlt_data()) {
                    MultipleRepeatItemBean jjM = new MultipleRepeatItemBean(1);
                    jjM.jjModel = o;//赋值跟读对象
                    jjM.jjModel.setCourse_id((String) dataBean.get("courseid"));
                    jjM.jjModel.setStep_id((String) dataBean.get("stepid"));
                    jjM.jjModel.setStepinfo((Stepinfo) dataBean.get("Daa_Stepinfo"));
                    datas.add(jjM);
                }
                dataBean.list.clear();
                dataBean.list.addAll(datas);
                loadHomework();
            }
        }
    }

    /**
     * 添加底部占位视图，视频类型两个，否则三个
     */
    public final void addFooterViews() {
        // Clearing first keeps the footer count fixed however often this runs.
        adapter.removeAllFooterView();
        int length = dataBean.isVideoType ? 2 : 3;
        for (int i = 1; i <= length; i++) {
            View footerView = getLayoutInflater().inflate(R.layout.item_repeatread_end_layout, (ViewGroup) binding.l.getParent(), false);
            adapter.addFooterView(footerView);
        }
    }

    /**
     * 目标条目在可见范围内时，按需将其滚动到顶部
     */
    public final void scrollItemIntoView(int position, boolean targetOnly) {
        // A target is moved only if it comes after the first visible row and is no later than the
        // last visible row; any other target, including the first visible row itself, is only
        // logged. getChildAt(position - first) turns the adapter position into a child index. With
        // rows 2 to 6 visible, position 4 is child 2, and scrolling by its top brings it flush
        // with the list's top.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.l.getLayoutManager();
        int firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
        CommonUtils.logDebug("第一个 " + firstItemPosition + " 第二个 " + lastItemPosition);

        if (position <= firstItemPosition) {
            // 跳转位置 在 第一项之前
            CommonUtils.logDebug("目标距离 可视之前");
        } else if (position <= lastItemPosition) {
            // 跳转位置在第一项之后 最后一项之前
            View targetView = binding.l.getChildAt(position - firstItemPosition);
            // 获得距离顶部的位置
            int top = targetView.getTop();
            CommonUtils.logDebug("目标距离 " + top);
            if (targetOnly) {
                binding.l.scrollBy(0, top);
            }
        } else {
            CommonUtils.logDebug("目标距离 可视之后");
        }
    }

    @Override
    public RepeatreadActivityDataBean getRepeatreadData() {
        return dataBean;
    }

    @Override
    public Stepinfo currentStepInfo() {
        return (Stepinfo) dataBean.get("Daa_Stepinfo");
    }

    @Override
    public Stepinfo getStepInfo() {
        return (Stepinfo) dataBean.get("Daa_Stepinfo");
    }

    @Override
    public Ans4Stepmodel getStepModel() {
        return (Ans4Stepmodel) dataBean.get("Daa_Stepmodel");
    }

    @Override
    public void updateView() {
    }

    /**
     * 提交跟读之后重新获取作业，以模块 id 作为标记
     */
    @Override
    public void saveRecord(Stepmodelinfo jjModel) {
        // Using the model id as the tag routes the reply to applyHomeworkResult, which redraws
        // that model's row by id.
        Ask4gethomework ask4gethomework = new Ask4gethomework();
        ask4gethomework.setStep_id((String) dataBean.get("stepid"));
        ask4gethomework.setCourse_id((String) dataBean.get("courseid"));
        CommonUtils.stringHelper.postEncryptedJson(ask4gethomework, this, jjModel.getModel_id());
    }

    /**
     * 发送刷新指定模块的消息，startS 大于 0 时延迟发送<br>
     *
     * @param jjModel
     */
    @Override
    public void postRefresh(Stepmodelinfo jjModel, int startS) {
        // startS is a delay in milliseconds passed straight to the handler; 500, for example,
        // redraws the row half a second later, looked up by model id when the message runs.
        Message msg = new Message();
        msg.what = REFRESH_ITEM;
        msg.obj = jjModel.getModel_id();
        if (startS > 0) {
            handler.sendMessageDelayed(msg, startS);
        } else {
            handler.sendMessage(msg);
        }

    }

    /**
     * 开始录音前暂停视频和音频播放
     */
    @Override
    public void startRecordingRequest() {
        if (dataBean.isVideoType) {
            videoLayout.stopPlayer();
        }
        if (isPlaying()) {
            release();
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public View onFindViewById(int Id) {
        return findViewById(Id);
    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    @Override
    public void removeStepAt(int Pos) {

    }

    /**
     * 设置刷新控件状态
     *
     * @param refreshing
     */
    public void setRefreshing(final boolean refreshing) {
        // Posting to the view's queue applies the change on the main thread on a later turn, so
        // callers such as onAfterNet can use it wherever they run.
        binding.m.post(new Runnable() {
            @Override
            public void run() {
                binding.m.setRefreshing(refreshing);
            }
        });
    }

    /**
     * Rows without jjModel (the homework, review and closing rows) can't be selected, and tapping
     * the open row does nothing. Choosing another model stops audio and recording, moves
     * openPosition, prepares the new row, redraws the old and new rows with their new open state,
     * then scrolls the new row to the top.
     */
    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        try {
            // dataBean.list is indexed with the adapter's position, so this relies on both lists
            // holding the same rows.
            if (((MultipleRepeatItemBean) dataBean.list.get(position)).jjModel == null) {
                return;
            }
            if (position != this.adapter.openPosition) {
                stop();
                // 停止录音
                if (this.adapter != null && this.adapter.presenter != null) {
                    this.adapter.presenter.stopRecording();
                }
                int oldPosition = this.adapter.openPosition;
                this.adapter.openPosition = position;
                prepareCurrentItem();
                this.adapter.notifyItemChanged(oldPosition);
                this.adapter.notifyItemChanged(this.adapter.openPosition);
                LinearLayoutManager layoutManager = (LinearLayoutManager) binding.l.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(this.adapter.openPosition, 0);
                layoutManager.setStackFromEnd(false);
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

}
