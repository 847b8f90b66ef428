/*
 * Runs a follow-read course step: a list of lines, each with its own audio, where tapping a row
 * opens it, plays its clip and lets the child record a reading that is uploaded through
 * FollowReadDoer. The activity is the listener for the doer, the adapter and the audio player, so
 * playback changes and doer callbacks come back here and redraw single rows. A main-looper Handler
 * carries delayed row refreshes, scrolling and a title animation that reschedules itself while a
 * matching clip plays. Once every row is recorded, the submit button averages the scores into a
 * level, submits, and hands off to a web view screen.
 */
package com.galredex.pbook.activity.courseactivity.followread;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.homeworkrecord.OtherChildRecordActivity;
import com.galredex.pbook.activity.courseactivity.songrepeat.GenSongWebViewActivity;
import com.galredex.pbook.bean.course.GenSongWebViewBean;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.bean.radio.Programintent;
import com.galredex.pbook.common.base.ShortAudioBaseActivity;
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus;
import com.galredex.pbook.databinding.AcitivyFollowreadLayoutBinding;
import com.galredex.pbook.service.Program;

import app.config.AppConfig;
import image.ImageLoader2;
import logging.ErrorLogger;
import audio.player.AudioPlayer;
import audio.player.OnPlayStatusListener;
import app.stepcomplete.TrainingCertificateFlow;
import study.StudyRecorder;
import toast.ToastUtil;
import app.user.GxtCacheHelper;
import app.util2.CommonUtils;

//隨讀課程
public class FollowReadActivity extends ShortAudioBaseActivity implements FollowReadDoer.FollowReadListener, FollowReadAdapter.RecordListener, OnPlayStatusListener {

    public AcitivyFollowreadLayoutBinding binding;
    public Context context = this;
    /**
     * Read from the "stepinfo" intent extra in onCreate. isFollowReadStep and the study records
     * both read it, so it must be set before either runs.
     */
    public Stepinfo stepInfo;
    public FollowReadAdapter adapter;
    public FollowReadDoer presenter;
    public StudyRecorder statusReporter;
    /**
     * Message codes for messageHandler. The delayed and immediate model refresh codes are handled
     * the same way: each redraws the row whose model id is in msg.obj.
     */
    public static final int MSG_TOGGLE_TITLE_STATUS = 1;
    public static final int MSG_REFRESH_MODEL_DELAYED = 2;
    public static final int MSG_SCROLL_TO_ITEM = 3;
    public static final int MSG_REFRESH_MODEL = 4;
    /**
     * Bound to the main looper, so every row redraw and scroll it performs runs on the UI thread,
     * even when the message was posted from a callback.
     */
    public Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case MSG_REFRESH_MODEL_DELAYED:
                case MSG_REFRESH_MODEL:
                    String model_id = (String) msg.obj;
                    refreshItemById(model_id);
                    break;
                case MSG_TOGGLE_TITLE_STATUS:
                    try {
                        Stepmodelinfo stepmodelinfo = adapter.getList().get(msg.arg1);
                        // The animation only advances while the player is playing a Program whose
                        // url equals this row's audio. Once either condition fails, no new message
                        // is posted and the loop ends.
                        if (isPlaying() && getAudioData() instanceof Program) {
                            if (((Program) getAudioData()).url.equals(stepmodelinfo.getModel_audio())) {
                                int status = stepmodelinfo.getCustomModelInfoBean().title_play_status;
                                // Cycles the title state 1, 2, 3, 1, ... every 250 ms. A row
                                // starting at 0 enters the cycle at 1. State 2 is also the resting
                                // value set on pause or completion.
                                switch (status) {
                                    case 0:
                                        stepmodelinfo.getCustomModelInfoBean().title_play_status = 1;
                                        break;
                                    case 1:
                                        stepmodelinfo.getCustomModelInfoBean().title_play_status = 2;
                                        break;
                                    case 2:
                                        stepmodelinfo.getCustomModelInfoBean().title_play_status = 3;
                                        break;
                                    case 3:
                                        stepmodelinfo.getCustomModelInfoBean().title_play_status = 1;
                                        break;
                                }
                                refreshItemView(msg.arg1);
                                // A new Message is built because the Handler recycles the incoming
                                // one after handleMessage returns.
                                Message msg2 = new Message();
                                msg2.what = MSG_TOGGLE_TITLE_STATUS;
                                msg2.arg1 = msg.arg1;
                                messageHandler.sendMessageDelayed(msg2, 250);
                            }
                        }
                    } catch (Exception e) {
                        ErrorLogger.log(e);
                    }
                    break;
                case MSG_SCROLL_TO_ITEM:
                    refreshItemView(msg.arg1);
                    binding.listview.smoothScrollToPositionFromTop(msg.arg1, 0);
                    break;
            }
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AcitivyFollowreadLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must come before isFollowReadStep just below, which reads the step type from this
        // object.
        stepInfo = (Stepinfo) getIntent().getSerializableExtra("stepinfo");
        if (isFollowReadStep()) {
            binding.img.setVisibility(View.VISIBLE);
        } else {
            binding.img.setVisibility(View.GONE);
        }
        statusReporter = new StudyRecorder();
        // The doer is created before initAdapter because the adapter is built over
        // presenter.stepModels.
        presenter = new FollowReadDoer(this);
        initAdapter();
        // Registers this activity as the play status listener, which routes player changes to
        // onPlayStatusChange.
        addStateListener(this);
        presenter.init();
        presenter.recordDoer.init();
        binding.back.setOnClickListener(this::onBackClicked);
        ImageLoader2.loadGif(context, R.drawable.otherchild_gif, binding.otherchildimg);
        binding.otherchildimg.setVisibility(View.VISIBLE);
        binding.otherchildimg.setOnClickListener(this::openChildRecord);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the recognizer held by the adapter's iseDoer when the screen is destroyed.
        adapter.iseDoer.releaseRecognizer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with record(stepInfo, 1) in onResume. State 2 is reported each time the screen
        // leaves the foreground.
        statusReporter.record(stepInfo, 2);
    }

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    public void setCurrentPage(int page) {
        // Posted to the list view so that the selection and playback run on the UI thread after
        // the list has been laid out.
        binding.listview.post(() -> showAndPlayItem(page));
    }

    @Override
    public void onPlayStatusChange(@Nullable ShortAudioPlayStatus status) {
        // Only clips set as a Program carry a row position and an intent type. Any other audio is
        // ignored here.
        if (!(getAudioData() instanceof Program)) return;
        Program item = (Program) getAudioData();
        Programintent programIntent = item.info;
        if (programIntent != null) {
            if (programIntent.intentype > 0) {
                Program program = item;
                // program.pagePos is the row position set when the clip was built, so it must
                // still be a valid index into the adapter list.
                int pos = program.pagePos;
                switch (programIntent.intentype) {
                    // Type 13 is what selectAndPlayItem and showAndPlayItem assign to row clips.
                    // On start it begins the title animation for row pos. On pause or completion
                    // it fixes the title at state 2 and redraws the row.
                    case 13:
                        if (status == ShortAudioPlayStatus.Started) {
                            Message msg = new Message();
                            msg.what = MSG_TOGGLE_TITLE_STATUS;
                            msg.arg1 = pos;
                            messageHandler.sendMessage(msg);
                        } else if (status == ShortAudioPlayStatus.Paused || status == ShortAudioPlayStatus.PlaybackCompleted) {
                            adapter.getList().get(pos).getCustomModelInfoBean().title_play_status = 2;
                            refreshItemView(pos);
                        }
                        break;
                    // Type 14: on start, the row is redrawn 800 ms later through its model id. On
                    // pause or completion, playing_startime is reset to -1 before the redraw.
                    case 14:
                        if (status == ShortAudioPlayStatus.Started) {
                            Message msg = new Message();
                            msg.what = MSG_REFRESH_MODEL_DELAYED;
                            msg.obj = adapter.getList().get(pos).getModel_id();
                            messageHandler.sendMessageDelayed(msg, 800);
                        } else if (status == ShortAudioPlayStatus.Paused || status == ShortAudioPlayStatus.PlaybackCompleted) {
                            adapter.getList().get(pos).getCustomModelInfoBean().playing_startime = -1;
                            refreshItemView(pos);
                        }
                        break;
                }
            }
        }
    }

    //选中并播放一项
    public final void selectAndPlayItem(int pos) {
        try {
            // A row whose playingimg holds -489 is not selectable. The method returns before
            // touching the open row or the player.
            if (adapter.getList().get(pos).getCustomModelInfoBean().playingimg == -489) {
                return;
            }
            // Closes the row currently marked by adapter.openIndex and redraws it, so only one row
            // shows as open. Row pos is then marked open below.
            adapter.getList().get(adapter.openIndex).getCustomModelInfoBean().is_autopage_open = false;
            play();
            // A recording in progress is stopped before the new row opens, so it does not keep
            // running against the old row.
            if (adapter.iseDoer.isRecording()) {
                adapter.iseDoer.stopRecording();
            }
            refreshItemView(adapter.openIndex);
            adapter.getList().get(pos).getCustomModelInfoBean().is_autopage_open = true;
            refreshItemView(pos);

            // The large picture changes only on a follow-read step and only when the row has a
            // non-empty picture. Otherwise the previous picture stays.
            if (isFollowReadStep() && CommonUtils.isNotEmptyStr(adapter.getList().get(pos).getModel_pic())) {
                CommonUtils.loadImageWithSizes(getThis(), binding.img, adapter.getList().get(pos).getModel_pic());
            }
            // pagePos ties the clip back to this row. onPlayStatusChange uses it to find which
            // row's title to animate or reset.
            Program program = new Program(adapter.getList().get(pos).getModel_audio(), 13);
            program.pagePos = pos;
            setSourceWithData(program.url, program);
            // The scroll is delayed by 100 ms; when it fires it first redraws pos, then brings the
            // chosen row to the top of the list.
            Message msg = new Message();
            msg.what = MSG_SCROLL_TO_ITEM;
            msg.arg1 = pos;
            messageHandler.sendMessageDelayed(msg, 100);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    //获取当前item并播放
    private void showAndPlayItem(int pos) {
        // Unlike selectAndPlayItem, this redraws the whole list and jumps without animation. It
        // neither changes the open row nor stops a recording.
        adapter.notifyDataSetChanged();
        binding.listview.setSelectionFromTop(pos, 0);
        if (isFollowReadStep() && CommonUtils.isNotEmptyStr(adapter.getList().get(pos).getModel_pic())) {
            CommonUtils.loadImageWithSizes(getThis(), binding.img, adapter.getList().get(pos).getModel_pic());
        }
        Program program = new Program(adapter.getList().get(pos).getModel_audio(), 13);
        program.pagePos = pos;
        setSourceWithData(program.url, program);
    }

    public final void refreshItemView(int index) {
        // Only rows on screen have a child view. The child index is the list position minus the
        // first visible position: index 7 with first visible 5 uses child 2. Rows above the
        // visible range give a negative offset and are skipped.
        int firstpos = binding.listview.getFirstVisiblePosition();
        int currentpos = index - firstpos;
        if (currentpos >= 0) {
            View view = binding.listview.getChildAt(currentpos);
            adapter.updateView(view, index);
        }
    }

    public final void refreshItemById(String model_id) {
        // Maps a model id to its list position through the adapter, then redraws that row if it is
        // visible.
        int pos = adapter.getItemPosByModelid(model_id);
        refreshItemView(pos);
    }

    @Override
    public void scheduleRefresh(Stepmodelinfo model, int ms) {
        // A delayed redraw requested by the adapter. The row is resolved by model id when the
        // message fires, not by position.
        Message msg = new Message();
        msg.what = MSG_REFRESH_MODEL_DELAYED;
        msg.obj = model.getModel_id();
        messageHandler.sendMessageDelayed(msg, ms);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports state 1 each time the screen returns to the foreground, matching the 2 sent in
        // onPause.
        statusReporter.record(stepInfo, 1);
    }

    @Override
    public void refreshModel(String model_id) {
        refreshItemById(model_id);
    }

    @Override
    public void uploadAudio(Stepmodelinfo model, String path) {
        presenter.uploadHomework(model, path);
    }

    @Override
    public void onRefreshRecordingtime(Stepmodelinfo data) {
        refreshItemById(data.getModel_id());
    }

    //上传作业
    private void submitHomework(View v) {
        // The button is clickable whether or not all rows are recorded, so completeness is checked
        // again here.
        if (presenter.checkHomeworkComplete()) {
            if (adapter.iseDoer.isRecording()) {
                ToastUtil.show(this, "正在录音中...");
                return;
            }
            // A homework whose status is "3" blocks submission and shows a wait message.
            if (presenter.homework != null && presenter.homework.getRlt_data() != null) {
                if (presenter.homework.getRlt_data().getStatus().equals("3")) {
                    ToastUtil.show(context, "老师还没有批改完成哟，稍后再来!");
                    return;
                }
            }
            // The level is the average of every row's total_score, rounded to two decimals and
            // bucketed at 2.5, 1.5 and 0.5. For scores 3, 2 and 2, the average is 7 / 3 = 2.33.
            // That is at least 1.5 but below 2.5, which gives level "2".
            double sums = 0;
            for (Stepmodelinfo model : presenter.stepModel.getRlt_data()) {
                sums += model.getCustomModelInfoBean().total_score;
            }
            double above = sums / presenter.stepModel.getRlt_data().size();
            above = AppConfig.roundTo2Decimals(above);
            String level = above >= 2.5 ? "3" : above >= 1.5 ? "2" : above >= 0.5 ? "1" : "0";
            // Stored on the step as step_properties, a colon and the level, before the doer
            // submits.
            stepInfo.custom_avagescore = stepInfo.getStep_properties() + ":" + level;
            presenter.submitHomework();
        } else {
            // Incomplete homework on a trial step gets a purchase message instead of the
            // record-everything message.
            if (stepInfo.istry()) {
                ToastUtil.show(context, "您还未购买正式课程哦,不能提交作业");

            } else {
                ToastUtil.show(this, "请录制完所有音频后再试");
            }
        }
    }

    @Override
    public void onSubmitDone() {
        try {
            // After a successful submit, the certificate flow starts. The web view screen then
            // gets the step, homework and step model in one bean, and this activity finishes.
            new TrainingCertificateFlow(getThis(), stepInfo).requestCertificate();
            Intent intent = new Intent(this, GenSongWebViewActivity.class);
            GenSongWebViewBean webViewBean = new GenSongWebViewBean();
            webViewBean.customer_id = GxtCacheHelper.getLoginInfo().getCustomer_id();
            webViewBean.stepinfo = stepInfo;
            webViewBean.ans4Gethomework = presenter.homework;
            webViewBean.ans4Stepmodel = presenter.stepModel;
            intent.putExtra("INTENT_VALUE", webViewBean);
            intent.putExtra("FOLLOWREAD", "FOLLOWREAD");
            context.startActivity(intent);
            finish();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    //跳转到其他小孩录音界面
    private void openChildRecord(View v) {
        // Passes the current step's course id and step id to OtherChildRecordActivity.
        Intent intent = new Intent(context, OtherChildRecordActivity.class);
        intent.putExtra("courseid", stepInfo.getCourse_id());
        intent.putExtra("stepid", stepInfo.getStep_id());
        context.startActivity(intent);
    }

    @Override
    public void initHandler(Message msg) {

    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    @Override
    public AudioPlayer getPlayer() {
        return audioPlayer;
    }

    private void onListItemClicked(AdapterView parent, View view, int pos, long id) {
        selectAndPlayItem(pos);
    }

    public final void initAdapter() {
        // The adapter is built over presenter.stepModels, so the list shown is the doer's list.
        // Row clicks go to selectAndPlayItem.
        adapter = new FollowReadAdapter(this, R.layout.item_fread_layout, presenter.stepModels);
        adapter.initListener(this);
        binding.listview.setAdapter(adapter);
        binding.listview.setOnItemClickListener(this::onListItemClicked);
    }

    @Override
    public void setHomeworkDone(boolean isDone) {
        // The click listener is attached in both states. submitHomework decides what a tap does.
        if (!isDone) {
            binding.btnRecinfo.setBackgroundResource(R.drawable.shape_fread_recinfo);
            binding.btnRecinfo.setText("未完成全部录音");
        } else {
            binding.btnRecinfo.setBackgroundResource(R.drawable.shape_fread_recinfo_green);
            binding.btnRecinfo.setText("提交作业");
        }
        binding.btnRecinfo.setOnClickListener(this::submitHomework);
    }

    @Override
    public void onRecordSuccess(String model_id) {
    }

    public boolean isFollowReadStep() {
        // Step type "21" marks a follow-read step. The large picture is shown and updated only for
        // that type.
        return "21".equals(stepInfo.getStep_type());
    }

    @Override
    public Stepinfo getCurrentStepInfo() {
        return stepInfo;
    }
}
