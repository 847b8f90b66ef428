/*
 * Shows one course step as a vertical list of audio, text, image and web blocks that are fetched
 * from the server by step id. The learner can also mark the step's task complete, or open its
 * answer pictures after a parent check. onCreate reads the step from the intent, sets up the
 * completion button and then requests the blocks; the response handler clears the container and
 * renderSteps builds one view per block. Audio playback is shared across blocks through
 * currentAudio and currentRadioBtn, which togglePlay, the play-status callback and the handler all
 * read and update. The handler drives a repeating PROGRESS_MSG tick that refreshes the active seek
 * bar and time labels.
 */
package com.galredex.pbook.activity.courseactivity.steppage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.classmanage.ui.TaskCompleteConfirmDialog;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.activity.paperdetails.IPaperDetailIni;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ask4Stepmodel;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.bean.home.studyplan.CourseAnswerInfo;
import com.galredex.pbook.common.base.ShortAudioBaseActivity;
import com.galredex.pbook.common.manage.audiomanage.ShortAudioPlayStatus;
import com.galredex.pbook.databinding.StepageLayoutBinding;
import com.galredex.pbook.widget.RadioBtnV2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import kotlin.Unit;

import logging.ErrorLogger;

import ui.popup.SpeedPopup;

import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;

import app.util2.ScreenUtils;
import app.util2.CommonUtils;
import app.util2.StringUtil;
import app.util2.SingleClickListener;
import app.util2.ViewKt;

import audio.player.OnPlayStatusListener;

import study.StudyRecorder;

import bitmap.BitmapUtils2;

import image.ImageLoader2;

public class StepageActivity extends ShortAudioBaseActivity implements StepHost, IPaperDetailIni, OnPlayStatusListener {
    public static final int PROGRESS_MSG = 31;//progressbar
    public StepageLayoutBinding binding;
    /**
     * Bound to the main looper so the progress ticks can touch views directly; it carries the
     * repeating PROGRESS_MSG loop.
     */
    public Handler handler;
    public Stepinfo stepInfo;
    /**
     * Source of the audio block last started; empty means nothing has been played yet, and
     * renderSteps uses it to reattach playback state to a rebuilt view.
     */
    public String currentAudio;
    public Ans4Stepmodel stepAnswer;
    /**
     * Screen width minus the left and right margins in pixels, e.g. 1080 px with 25 dp at density
     * 3 gives 1080 - 75 * 2 = 930; images are scaled to this width.
     */
    public int contentWidth;
    public int marginDp = 25;
    public StepCompletePresenter initializer;
    public SimpleDateFormat timeFormat;
    public Boolean tryMode;
    public StudyRecorder studyTracker;
    /**
     * View of the block whose audio is current; every progress and status update is drawn onto it,
     * and it is replaced whenever another block starts.
     */
    public RadioBtnV2 currentRadioBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Formats millisecond offsets as elapsed time; the UTC zone stops the local offset
        // shifting the result, so new Date(125000) shows "02:05".
        timeFormat = new SimpleDateFormat("mm:ss");
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case PROGRESS_MSG:
                        try {
                            //更新seekbar
                            updateTimeline();
                            // While nothing is playing, the tick keeps polling every 900 ms, so
                            // progress resumes as soon as playback starts again.
                            if (!isPlaying()) {
                                //未在播放时移除该消息，稍后再检查
                                handler.removeMessages(PROGRESS_MSG);
                                handler.sendEmptyMessageDelayed(PROGRESS_MSG, 900);
                            } else {
                                scheduleProgressUpdate();
                            }
                        } catch (Exception e) {
                            ErrorLogger.log(e);
                        }
                        break;
                    case 32:
                        break;
                }
            }
        };
        binding = StepageLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        statusBarView(findViewById(R.id.bar));
        addStateListener(this);
        initializer = new StepCompletePresenter(this);
        // Must be computed before any image arrives, because showPicture divides it by the bitmap
        // width to get the view height.
        contentWidth = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() - dpToPx(marginDp) * 2;
        Intent i = getIntent();
        stepInfo = (Stepinfo) i.getSerializableExtra("stepinfo");
        // Unboxed in the checks below, so the step must report a non-null trial flag.
        tryMode = stepInfo.istry();
        if (TextUtils.isEmpty(stepInfo.getTaskId())) {
            //如果没有Taskid则说明是直接进来的，没有任务id
            binding.slGoComplete.setVisibility(View.GONE);
            // The presenter is initialised only when the intent does not both carry the trial
            // extra and mark the step as a trial.
            if (i.hasExtra("istry") && tryMode) {
            } else {
                initializer.init();
            }
        } else {
            binding.slGoComplete.setVisibility(View.VISIBLE);
            // Both the completed flag and a step status of "1" are required; otherwise the button
            // stays enabled for completion.
            if (stepInfo.isCompleted() && "1".equals(stepInfo.getStep_status())) {
                setCompletedState();
            } else {
                setIncompleteState();
            }


        }
        binding.headerText.setText(stepInfo.getStep_name());
        studyTracker = new StudyRecorder();
        binding.headerLeft.setOnClickListener(v -> {
            // When the intent carries this extra, the app's own launch screen is opened before
            // resources are released, so leaving does not end on an empty task.
            if (i.hasExtra("isfromraio")) {
                startActivity(this.getPackageManager().getLaunchIntentForPackage("com.galredex.pbook"));
            }
            clearResource();
        });
        loadStepAnswers(stepInfo.getStep_id());
        binding.tvGoComplete.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                TaskCompleteConfirmDialog taskCompleteConfirmDialog = new TaskCompleteConfirmDialog();
                // After confirmation, the presenter runs under the same trial rule as onCreate,
                // and the button switches to the disabled completed look even when that call is
                // skipped.
                taskCompleteConfirmDialog.setOnConfirmListener(() -> {
                    if (i.hasExtra("istry") && tryMode) {

                    } else {
                        initializer.init();
                    }
                    setCompletedState();
                    return null;
                });
                taskCompleteConfirmDialog.show(getSupportFragmentManager(), taskCompleteConfirmDialog.getName());

            }
        });

        // The show-answer button is only wired when the step brings an answer list, because
        // openAnswerPage iterates that list.
        if (stepInfo.getAnswerList() != null) {

            setupCompleteButton();

        }

    }

    /**
     * Posts a request holding only the step id; the callback hands the decoded reply to
     * onAnswerLoaded.
     */
    public final void loadStepAnswers(String step_id) {
        Ask4Stepmodel ask4Stepmodel = new Ask4Stepmodel();
        ask4Stepmodel.setStep_id(step_id);
        CommonUtils.stringHelper.postJson(ask4Stepmodel, (tag, resp
                , errBean, targetObj) -> {


            onAnswerLoaded(tag, resp, errBean, targetObj);


        });
    }

    private void onAnswerLoaded(String tag, Response resp, NetErrorBean errBean, Object targetObj) {
        // The generic reply is cast to the step-model answer type, so the request must be one
        // whose reply decodes to that type.
        Ans4Stepmodel response = (Ans4Stepmodel) resp;
        stepAnswer = response;
        if (stepAnswer != null) {
            // A null reply or an empty block list leaves the views already shown untouched; only a
            // non-empty list clears the container and renders again.
            if (stepAnswer.getRlt_data() != null && !stepAnswer.getRlt_data().isEmpty()) {
                binding.layModel.removeAllViews();
                renderSteps();
            }
        }
    }

    public final void renderSteps() {
        // Each block's model type picks its view: "1" audio, "2" text, "3" image, "4" web page;
        // any other value adds nothing, and the type must be non-null because equals is called on
        // it.
        for (Stepmodelinfo lec : stepAnswer.getRlt_data()) {//在这块渲染页面,渲染步骤
            if (lec.getModel_type().equals("1")) {//音频步骤
                RadioBtnV2 radioBtn = new RadioBtnV2(this, 3);
                radioBtn.getSpeedtime().setOnClickListener(v -> {
                    showSpeedPopup(radioBtn, v);
                });
                radioBtn.setInfo(lec.getModel_time(), lec.getModel_name(), "");
                SeekBar timeline = radioBtn.getTimeline();
                // Seeking stays off until this block is the one playing; togglePlay and the
                // restore step below enable it.
                timeline.setEnabled(false);
                radioBtn.getTimeline().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        try {
                            // The bar's max is set to the duration in ms by updateTimeline, so the
                            // progress value is a position in ms.
                            seekTo(seekBar.getProgress());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {
                    }
                });
                radioBtn.getPlayBtn().setOnClickListener(v -> {
                    togglePlay(radioBtn, lec, v);
                });

                radioBtn.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                try {
                    if (!TextUtils.isEmpty(currentAudio)) {
                        // When the list is rebuilt while a block is playing, the new view for the
                        // same audio takes over as currentRadioBtn, so progress ticks reach a view
                        // that is on screen.
                        if (currentAudio.equals(lec.getModel_audio())) {//如果是当前音频，恢复播放状态
                            currentRadioBtn = radioBtn;
                            currentAudio = lec.getModel_audio();//重置为正在播放的音频
                            if (isPlaying()) {

                                currentRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_stop);
                                //开始滚动进度条
                                scheduleProgressUpdate();
                                radioBtn.getTimeline().setEnabled(true);
                            }
                        }
                    }
                } catch (Exception ex) {
                    CommonUtils.logException(ex);
                }


                binding.layModel.addView(radioBtn);
            }
            if (lec.getModel_type().equals("2")) {//文字步骤
                TextView et = new TextView(this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(dpToPx(marginDp), 0, dpToPx(marginDp), dpToPx(marginDp));
                et.setLayoutParams(lp);
                et.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                et.setTextColor(getResources().getColor(R.color.paper_details_text));
                et.setText(lec.getModel_text());
                et.setLineSpacing(9.0f, 1.0f);
                binding.layModel.addView(et);
            }
            if (lec.getModel_type().equals("3")) {//图片步骤
                ImageView img = new ImageView(this);
                img.setScaleType(ImageView.ScaleType.FIT_CENTER);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(dpToPx(marginDp), 0, dpToPx(marginDp), dpToPx(marginDp));
                img.setLayoutParams(lp);
                // The bitmap is fetched first only to learn its size; showPicture then sets the
                // height and loads the displayed copy into the view.
                ImageLoader2.loadBitmap(getThis(), lec.getModel_pic(),
                        bitmap -> {
                            showPicture(img, lec, bitmap);

                        });
                binding.layModel.addView(img);
            }
            if (lec.getModel_type().equals("4")) {//网页步骤
                WebView webView = new WebView(this);
                WebSettings webSettings = webView.getSettings();
                webSettings.setJavaScriptEnabled(true);
                // 设置WebView可触摸放大缩小
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setSupportZoom(true);
                webSettings.setBuiltInZoomControls(true);
                webSettings.setDisplayZoomControls(false);//隐藏缩放工具
                webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);  //设置 缓存模式
                // 开启 DOM storage API 功能
                webSettings.setDomStorageEnabled(true);
                //开启 database storage API 功能
                webSettings.setDatabaseEnabled(true);
                // File-scheme access is turned off, so the page must be loaded from a network or
                // cache URL.
                webSettings.setAllowFileAccess(false);
                // 支持通过JS打开新窗口
                webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                // 支持自动加载图片
                webSettings.setLoadsImagesAutomatically(true);
                //编码
                webSettings.setDefaultTextEncodingName("utf-8");
                webSettings.setBlockNetworkImage(false);
                // 设置Https和Http的混合模式
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                webSettings.setSavePassword(false);
                webSettings.setSaveFormData(false);
                webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                    }
                });
                // Unlike the text and image blocks, the web block uses wrap_content width, so its
                // size comes from the loaded page.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(dpToPx(marginDp), 0, dpToPx(marginDp), dpToPx(marginDp));
                webView.setLayoutParams(lp);
                binding.layModel.addView(webView);
                webView.loadUrl(lec.getModel_resources());
            }
        }

    }

    private void showPicture(ImageView img, Stepmodelinfo lec, Bitmap bitmap) {
        logMemoryUsage();
        CommonUtils.logDebug("100  " + BitmapUtils2.formatSize(bitmap.getByteCount()));
        // 按内容宽度等比计算图片高度
        int reqHeight = (int) ((float) contentWidth / bitmap.getWidth() * bitmap.getHeight());
        ViewGroup.LayoutParams lp = img.getLayoutParams();
        lp.height = reqHeight;
        img.setLayoutParams(lp);
        logMemoryUsage();

        // Loads again into the view with a placeholder and a 10 px rounded-corner transform on
        // every corner.
        ImageLoader2.loadRounded(getThis(), lec.getModel_pic(),
                R.drawable.default_glide_load_1, img,
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
        logMemoryUsage();
    }

    public void logMemoryUsage() {
        // 查看APP的内存限制
        int maxMemory = (int) (Runtime.getRuntime().maxMemory()/1024);
        CommonUtils.logDebug("APP可用内存: " + maxMemory+"KB");
    }

    /**
     * 设置调速popupwindow
     *
     * @param v
     */
    private void showSpeedPopup(RadioBtnV2 radioBtn, View v) {
        // The popup opens at the player's present speed, and a choice is passed to applySpeed for
        // this block's label.
        SpeedPopup sp = new SpeedPopup(this, audioPlayer.getSpeed2(), speed -> applySpeed(radioBtn, speed));

        int loc[] = sp.calculateLocation(radioBtn.getSpeedtime());
        sp.showAtLocation(radioBtn.getSpeedtime(), Gravity.TOP | Gravity.START, loc[0], loc[1]);

    }

    private void applySpeed(RadioBtnV2 radioBtn, float speed) {
        audioPlayer.setSpeed(speed);
        // The label uses the float's string form, so 1.5 shows "1.5X" and 1 shows "1.0X".
        radioBtn.getSpeedtime().setText(speed + "X");
    }

    private void togglePlay(RadioBtnV2 radioBtn, Stepmodelinfo lec, View v) {
        try {
            // First play on the page: this block becomes current, shows the stop icon and gets the
            // source, and its seek bar is enabled.
            if (TextUtils.isEmpty(currentAudio)) {//还没有播放过音频
                currentRadioBtn = radioBtn;
                currentAudio = lec.getModel_audio();//重置为正在播放的音频
                handler.sendEmptyMessage(32);
                radioBtn.getPlayBtn().setImageResource(R.drawable.rbt_stop);
                setSource(lec.getModel_audio());
                radioBtn.getTimeline().setEnabled(true);
            } else {
                // Switching blocks: the previous view is reset to the play icon, zero progress and
                // "00:00" with seeking disabled, before the new source is set and the current
                // references move.
                if (StringUtil.isNotEmpty(currentAudio) && !currentAudio.equals(lec.getModel_audio())) {//如果播放其他的
                    if (currentRadioBtn != null) {
                        currentRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_play);
                        currentRadioBtn.getTimeline().stopAnimation();
                        currentRadioBtn.getTimeline().setProgress(0);//切换时将原来的播放进度置为0
                        currentRadioBtn.getStartime().setText("00:00");
                        currentRadioBtn.getTimeline().setEnabled(false);
                    }
                    radioBtn.getTimeline().setEnabled(true);
                    setSource(lec.getModel_audio());
                    currentRadioBtn = radioBtn;
                    currentAudio = lec.getModel_audio();//重置为正在播放的音频
                    handler.sendEmptyMessage(32);
                } else {//点击的是当前音频
                    // Same block tapped: the branch follows isPlaying() and swaps the icon to
                    // match the new state.
                    if (isPlaying()) {
                        play();
                        radioBtn.getPlayBtn().setImageResource(R.drawable.rbt_play);
                        radioBtn.getTimeline().stopAnimation();

                    } else {
                        pause();
                        radioBtn.getPlayBtn().setImageResource(R.drawable.rbt_stop);
                        radioBtn.getTimeline().setEnabled(true);
                    }
                }
            }
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }

    /**
     * 就是把dp转成px
     */
    public final int dpToPx(int dp) {
        // Adds 0.5 before truncating so the value rounds to nearest, e.g. 25 dp at density 2.75
        // gives 69.25 then 69.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5F);
    }

    public final void updateTimeline() {
        try {
            if (isPlaying()) {
                long position = getPosition();
                long duration = getDuration();
                // A zero duration means the length is not known yet; returning here avoids a zero
                // max and a "00:00" end label.
                if (duration == 0) {
                    return;
                }
                if (currentRadioBtn != null) {
                    this.currentRadioBtn.getTimeline().setProgress((int) position);
                    this.currentRadioBtn.getTimeline().setMax((int) duration);
                    this.currentRadioBtn.getStartime().setText(timeFormat.format(new Date(position)));
                    this.currentRadioBtn.getEndtime().setText(timeFormat.format(new Date(duration)));
                }
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    public final void scheduleProgressUpdate() {
        try {
            // Stops the tick loop once the activity is no longer alive, so no message keeps
            // running after it closes.
            if (!CommonUtils.fileHelper.isActivityAlive(this)) {
                handler.removeMessages(PROGRESS_MSG);
                CommonUtils.logDebug("主线程已经关闭");
                return;
            }
            if (isPlaying()) {
                // Any pending tick is removed first, so only one PROGRESS_MSG is queued at a time.
                handler.removeMessages(PROGRESS_MSG);
                long curPos = getPosition();
                if (currentRadioBtn != null) {
                    // 播放位置没有变化时显示加载状态
                    if (curPos == currentRadioBtn.lastPosition) {
                        currentRadioBtn.getTimeline().startAnimation();
                    } else {
                        currentRadioBtn.getTimeline().stopAnimation();
                    }
                    currentRadioBtn.lastPosition = (int) curPos;
                }
                // Aims the next tick about 100 ms before the next whole second, e.g. position
                // 12345 gives 900 - 345 = 555 ms; positions with a remainder over 900 give a
                // negative delay, which Handler treats as zero.
                long delayTime = 900 - (curPos) % 1000;
                handler.sendEmptyMessageDelayed(PROGRESS_MSG, delayTime);
            } else {
                handler.removeMessages(PROGRESS_MSG);
                if (currentRadioBtn != null) {
                    // Not playing yet, e.g. still preparing, so the bar animates and the state is
                    // checked again in 900 ms.
                    currentRadioBtn.getTimeline().startAnimation();
                }
                handler.sendEmptyMessageDelayed(PROGRESS_MSG, 900);
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onPlayStatusChange(@Nullable ShortAudioPlayStatus status) {
        // Status events are ignored until some block has been started.
        if (currentRadioBtn == null) {
            return;
        }
        if (status == ShortAudioPlayStatus.Started) {
            currentRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_stop);
            scheduleProgressUpdate();
        } else {
            handler.removeMessages(PROGRESS_MSG);
            currentRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_play);
            currentRadioBtn.getTimeline().stopAnimation();
        }
        // Completion also runs the branch above, then rewinds the bar and start label to zero.
        if (status == ShortAudioPlayStatus.PlaybackCompleted) {
            handler.removeMessages(PROGRESS_MSG);
            currentRadioBtn.getPlayBtn().setImageResource(R.drawable.rbt_play);
            currentRadioBtn.getTimeline().stopAnimation();
            currentRadioBtn.getTimeline().setProgress(0);//播放完成时将播放进度置为0
            currentRadioBtn.getStartime().setText(timeFormat.format(new Date(0)));
        }
    }

    public final void setupCompleteButton() {
        // Despite its name, this styles and shows the show-answer button with a 49 dp radius on
        // all four corners.
        ViewKt.setCornerBackground(binding.tvShowAnswer, Color.parseColor("#FED301"), ScreenUtils.dpToPx(this, 49.0F), ScreenUtils.dpToPx(this, 49.0F), ScreenUtils.dpToPx(this, 49.0F), ScreenUtils.dpToPx(this, 49.0F));
        binding.slShowAnswer.setVisibility(View.VISIBLE);
        binding.slShowAnswer.setOnClickListener(v -> {
            showVerifyDialog(v);
        });
    }

    private void showVerifyDialog(View v) {
        ParentVerificationDialog parentVerificationDialog = new ParentVerificationDialog();
        parentVerificationDialog.show(getSupportFragmentManager(), parentVerificationDialog.getName());
        // The answer page opens only through this listener, i.e. after the parent check passes.
        parentVerificationDialog.setListener(() -> {
            openAnswerPage();
            return null;
        });
    }

    /**
     * Collects each answer's resource path in list order and passes them to the answer screen as
     * "picUrl"; it returns null for the Kotlin Unit callback.
     */
    private Unit openAnswerPage() {
        ArrayList<String> picUrl = new ArrayList<>(stepInfo.getAnswerList().size());
        for (CourseAnswerInfo courseAnswerInfo : stepInfo.getAnswerList()) {
            picUrl.add(courseAnswerInfo.getResource_path());
        }
        Intent i = new Intent(this, ShowAnswerActivity.class);
        i.putStringArrayListExtra("picUrl", picUrl);
        startActivity(i);
        return null;
    }


    public final void setCompletedState() {
        // Disabled with a grey background, so a completed task cannot be confirmed twice.
        binding.tvGoComplete.setEnabled(false);
        binding.tvGoComplete.setText(getString(R.string.completed));
        binding.tvGoComplete.setBackgroundResource(R.drawable.bg_btn_radius_49dp_dbdbdb);
    }

    public final void setIncompleteState() {
        binding.tvGoComplete.setEnabled(true);
        binding.tvGoComplete.setText(getString(R.string.complete_task));
        binding.tvGoComplete.setBackgroundResource(R.drawable.bg_btn_radius_49dp_6bce5a);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEvent(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        reportPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        reportResume();
    }

    @Override
    public Activity onGetContext() {
        return this;
    }

    @Override
    public Stepinfo currentStepInfo() {
        return stepInfo;
    }

    public void reportPause() {
        // Study time is recorded with code 2 on pause and code 1 on resume, always against the
        // current step.
        studyTracker.record(stepInfo, 2);
    }

    // record task status
    public void reportResume() {
        studyTracker.record(stepInfo, 1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //如果是从外部跳转过来的，需要打开首页
            if (getIntent().hasExtra("isfromraio")) {
                startActivity(this.getPackageManager().getLaunchIntentForPackage("com.galredex.pbook"));
            }
            clearResource();
        }
        // The back key still goes to the default handling after resources are released, so the
        // activity closes as usual.
        return super.onKeyDown(keyCode, event);
    }


}
