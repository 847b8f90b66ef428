/*
 * Plays one course video full-screen and keeps two control bars in step: a vertical bar for
 * portrait and a horizontal bar for landscape, with controllerView pointing at whichever matches
 * the current orientation. The video address comes either straight from intent extras or from the
 * first step model that StepViewModel delivers; both paths then call setupVideoPlayer,
 * updateDownloadStatus and bindListeners in that order. An offline copy is started through
 * VideoCacheDownloader, and progressHandler then polls the cache status every 500 ms until it
 * leaves downloading. Back presses go through StepCompletePresenter when a step was passed in, and
 * otherwise close the activity directly.
 */
package com.galredex.pbook.activity.courseactivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.castscreen.CastScreenActivity;
import com.galredex.pbook.activity.courseactivity.coursecommon.vm.StepViewModel;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.controller.coursecache.coursevideocache.CVCDownLoadBean;
import com.galredex.pbook.customer.HSVideoView;
import com.galredex.pbook.databinding.ActivitySimplePlayBinding;
import com.galredex.pbook.util.IGxtConstants;
import com.galredex.pbook.widget.simpleplay.HorizontalVideoControllerView;
import com.galredex.pbook.widget.simpleplay.SpeedDialogH;
import com.galredex.pbook.widget.simpleplay.SpeedDialogV;
import com.galredex.pbook.widget.simpleplay.VerticalVideoControllerView;

import app.stepcomplete.StepCompletePresenter;
import app.stepcomplete.StepHost;
import app.videocache.VideoCacheDownloader;
import app.videocache.VideoCacheManager;
import app.util2.CommonUtils;
import app.util2.FormatUtils;

import toast.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

import logging.ErrorLogger;

import controller.ControllerView;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

public class SimplePlayActivity extends BaseActivity implements IGxtConstants,
        HorizontalVideoControllerView.OnControlListener, VerticalVideoControllerView.PlayControlListener, BaseVideoView.OnStateChangeListener, StepHost {

    public ActivitySimplePlayBinding binding;
    /**
     * Created in onCreate, then released and set to null in onDestroy, so later null checks skip
     * it.
     */
    public VideoView videoView = null;
    public Stepinfo stepInfo;

    /**
     * Swapped by setupVideoPlayer and onConfigurationChanged; the auto-hide timer and empty-area
     * taps act only on this bar.
     */
    public ControllerView controllerView;//当前控制栏

    /**
     * Set only when the stepinfo extra is present; onPause, onResume and handleBack use it only
     * when it is non-null.
     */
    public StepCompletePresenter backGuard;
    public Timer hideTimer;
    /**
     * Holds the last speed dialog shown, so a rotation can dismiss it before the other layout
     * takes over.
     */
    public DialogFragment speedDialog;
    public String videoName;
    public String videoUrl;
    public VideoCacheManager cacheManager;

    /**
     * Hands the address, the title and the current orientation to the cast screen, which receives
     * true when in portrait.
     */
    private void startCastScreen(View view) {
        Intent i = new Intent(this, CastScreenActivity.class);
        i.putExtra("videoUrl", videoUrl);
        i.putExtra("videoName", videoName);
        i.putExtra("orientation", isPortrait());
        startActivity(i);
    }


    /**
     * Requests the opposite orientation; when the activity handles that change itself,
     * onConfigurationChanged swaps the visible bar.
     */
    private void toggleOrientation(View view) {
        if (isPortrait())
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        else
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }


    @Override
    public void onRestartClick() {
        // Restarting playback counts as activity, so the five-second auto-hide countdown starts
        // again.
        scheduleHideControls();
    }

    @Override
    public void onSpeedClick() {
        // Picks the dialog variant that matches the current orientation and seeds it with the
        // player's current speed.
        if (isPortrait()) {
            SpeedDialogV v = new SpeedDialogV();
            v.setSpeed(videoView.getSpeed());
            if (!v.isAdded()) {
                v.show(getSupportFragmentManager(), v.getName());
            }
            // The listener routes the chosen speed to the player and to both bars.
            v.setSpeedListener(f -> {
                applySpeedPortrait(f);
            });
            speedDialog = v;
        } else {
            SpeedDialogH v = new SpeedDialogH();
            v.setSpeed(videoView.getSpeed());
            if (!v.isAdded()) {
                v.show(getSupportFragmentManager(), v.getName());
            }
            v.setSpeedListener(f -> {
                applySpeedLandscape(f);
            });
            speedDialog = v;
        }
    }

    @Override
    public void previous() {
    }

    @Override
    public void next() {

    }

    @Override
    public void onPlayModelClick(int mode) {

    }

    /**
     * Sets the player speed and writes the label on both bars, so they agree after a rotation; a
     * chosen 1.5f becomes the text "1.5X" and 1.0f becomes "1.0X".
     */
    private void applySpeedPortrait(float speed) {
        videoView.setSpeed(speed);
        binding.horizontalBar.setSpeed(speed + "X");
        binding.verticalBar.setSpeed(speed + "X");
    }

    private void applySpeedLandscape(float speed) {
        videoView.setSpeed(speed);
        binding.horizontalBar.setSpeed(speed + "X");
        binding.verticalBar.setSpeed(speed + "X");
    }


    /**
     * Cancels any pending hide first, so a timer scheduled earlier cannot hide controls that this
     * tap has just shown.
     */
    public void onClickEmptyArea(View view) {
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        ControllerView controller = controllerView;
        // Before setupVideoPlayer has run there is no bar to toggle, so the tap is ignored.
        if (controller == null)
            return;
        // The title and the orientation button always follow the bar's visibility; the title's
        // visibility is what onConfigurationChanged later copies.
        if (controller.getVisibility() == View.VISIBLE) {
            controllerView.hide();
            binding.videoLayTitle.setVisibility(View.GONE);
            binding.ivOrientation.setVisibility(View.GONE);

        } else {
            controllerView.show();
            binding.videoLayTitle.setVisibility(View.VISIBLE);
            binding.ivOrientation.setVisibility(View.VISIBLE);
            // Only the show branch schedules an auto-hide, because a hidden bar has nothing to
            // hide.
            scheduleHideControls();
        }
    }

    /**
     * Replaces any earlier timer, so only one countdown is pending at a time, and checks after
     * 5000 ms.
     */
    public final void scheduleHideControls() {
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }

        hideTimer = new Timer();
        hideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's thread. If the last click on the bar is more than 5000 ms
                // old, it hides; otherwise it waits another full 5000 ms. Example: scheduled at
                // t=0 with a click at t=3 s, the check at 5 s sees 2 s and reschedules, and the
                // check at 10 s sees 7 s and hides.
                if ((System.currentTimeMillis() - controllerView.getLastClickTime()) > 5000) {
                    // View changes are posted to the bar's main-thread handler, because the check
                    // itself runs on the timer thread.
                    controllerView.getMainThreadHandler().post(() -> {
                        hideControls();
                    });
                } else {
                    scheduleHideControls();
                }
            }

            private void hideControls() {
                controllerView.hide();
                binding.videoLayTitle.setVisibility(View.GONE);
                binding.ivOrientation.setVisibility(View.GONE);
            }
        }, 5000);
    }

    /**
     * Reads the live configuration; any orientation other than portrait, such as square or
     * undefined, counts as landscape, so the horizontal bar is used.
     */
    public final boolean isPortrait() {
        Configuration configuration = getResources().getConfiguration();
        return configuration.orientation == Configuration.ORIENTATION_PORTRAIT;
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Hides the bar for the old orientation and points controllerView at the new one.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.verticalBar.setVisibility(View.GONE);
            controllerView = binding.horizontalBar;
        } else {
            binding.horizontalBar.setVisibility(View.GONE);
            controllerView = binding.verticalBar;
        }
        // The new bar takes its visibility from the title, which tracks whether controls are
        // currently shown.
        if (binding.videoLayTitle.getVisibility() == View.GONE)
            controllerView.setVisibility(View.GONE);
        else
            controllerView.setVisibility(View.VISIBLE);

        // Each dialog variant is built for one orientation, so an open dialog is closed on
        // rotation.
        if (speedDialog != null)
            speedDialog.dismiss();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for the whole time the player screen is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivitySimplePlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        cacheManager = new VideoCacheManager();
        videoView = new HSVideoView(this);
        Intent it = getIntent();
        //没有使用view model来传递数据
        if (it.hasExtra("videosrc")) {
            // In this path stepInfo stays null, so the download button is hidden and back simply
            // finishes the activity.
            videoName = it.getStringExtra("title");
            videoUrl = it.getStringExtra("videosrc");
            setupVideoPlayer();
            updateDownloadStatus();
            bindListeners();
        }
        //使用view model来传值
        if (it.hasExtra("stepinfo")) {
            stepInfo = (Stepinfo) it.getSerializableExtra("stepinfo");
            backGuard = new StepCompletePresenter(this);
            // The presenter closes the screen through this callback once it has finished handling
            // the step.
            backGuard.setCallback(this::finish);
            StepViewModel viewModel = getActivityScopeViewModel(StepViewModel.class);
            viewModel.getStepModels().observe(this, stepModelList -> {
                // Null lists, empty lists and a null first entry are ignored; only the first model
                // is ever used.
                if (stepModelList== null ||stepModelList.isEmpty()||stepModelList.get(0)==null)
                    return;


                videoName = stepModelList.get(0).getModel_name();
                // A model type of 5 uses the resource string as is, and type 7 signs the model URL
                // through FormatUtils.signUrl; any other type leaves videoUrl unchanged.
                if ("5".equals(stepModelList.get(0).getModel_type())) {
                    videoUrl = stepModelList.get(0).getModel_resources();
                }
                if ("7".equals(stepModelList.get(0).getModel_type())) {
                    videoUrl = FormatUtils.signUrl(stepModelList.get(0).getModel_url());
                }
                setupVideoPlayer();
                updateDownloadStatus();
                bindListeners();
            });
            // Starts the load whose result arrives in the observer above.
            viewModel.loadStepModels(stepInfo.getStep_id(), "");
        }
    }

    /**
     * Needs videoName and videoUrl set beforehand; chooses the bar that matches the current
     * orientation.
     */
    public final void setupVideoPlayer() {
        if (isPortrait())
            controllerView = binding.verticalBar;//竖屏的控制栏
        else
            controllerView = binding.horizontalBar;

        // Both bars drop their extra buttons, leaving only single-video controls.
        binding.horizontalBar.hideExtraControls();
        binding.verticalBar.hideExtraButtons();


        //设置视频标题
        binding.videoTxtTitle.setText(videoName);

        //检查是否有缓存
        String cachedPath = cacheManager.getCachedPath(stepInfo, videoUrl);
        // A non-empty cached path is played in place of the network address.
        if (CommonUtils.isNotEmptyStr(cachedPath))
            //有缓存用缓存
            videoView.setUrl(cachedPath);
        else
            //无缓存用原地址
            videoView.setUrl(videoUrl);

        // Loops playback only when the step marks video_auto_play as "1".
        if (stepInfo != null && "1".equals(stepInfo.getVideo_auto_play()))
            videoView.setLooping(true);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Centres the player and stretches it to fill the holder.
        binding.viewHolder.addView(videoView, params);
        videoView.addOnStateChangeListener(this);
        // No library controller is attached; the two bars drive the player through setView
        // instead.
        videoView.setVideoController(null);

        binding.horizontalBar.setView(videoView);
        binding.verticalBar.setView(videoView);

        //隐藏播放控制条
        controllerView.hide();

        //开始自动播放
        videoView.start();
    }

    /**
     * The download button appears only for a step that is not a new try and has isDownloadVideo
     * set. The click handlers capture the status read at this moment, so the polling handler calls
     * this again to rebind them with a fresh status. Exceptions are logged rather than thrown.
     */
    public final void updateDownloadStatus(){
        try {
            VideoCacheStatus cacheStatus = null;
            if (stepInfo != null && !stepInfo.isNewTry() && stepInfo.isDownloadVideo) {
                cacheStatus = cacheManager.getCacheStatus(stepInfo, videoUrl);
                applyDownloadStatusView(cacheStatus);
                //竖屏和横屏的下载控制事件
                VideoCacheStatus finalCacheStatus = cacheStatus;
                binding.horizontalBar.getDownloadView().setOnClickListener(v -> onPortraitDownloadClick(finalCacheStatus,v));
                binding.verticalBar.getDownloadView().setOnClickListener(v -> onLandscapeDownloadClick(finalCacheStatus,v));
            } else {
                binding.horizontalBar.getDownloadView().setVisibility(View.GONE);
                binding.verticalBar.getDownloadView().setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            CommonUtils.logException(ex);
        }
    }

    /**
     * Cached shows the downloaded icon. Failed, no_cache, need_update and downloading show the
     * download icon. None hides the button on both bars. Any other value leaves the button
     * untouched.
     */
    public final void applyDownloadStatusView(VideoCacheStatus cacheStatus) {
        switch (cacheStatus) {
            case chached:
                binding.horizontalBar.getDownloadView().setVisibility(View.VISIBLE);
                binding.verticalBar.getDownloadView().setVisibility(View.VISIBLE);
                binding.horizontalBar.getDownloadView().setImageResource(R.drawable.icon_video_downloaded);
                binding.verticalBar.getDownloadView().setImageResource(R.drawable.icon_video_downloaded);
                break;
            case failed:
            case no_cache:
            case need_update:
            case downloading:
                binding.horizontalBar.getDownloadView().setVisibility(View.VISIBLE);
                binding.verticalBar.getDownloadView().setVisibility(View.VISIBLE);
                binding.horizontalBar.getDownloadView().setImageResource(R.drawable.icon_video_download);
                binding.verticalBar.getDownloadView().setImageResource(R.drawable.icon_video_download);
                break;
            case none:
                binding.horizontalBar.getDownloadView().setVisibility(View.GONE);
                binding.verticalBar.getDownloadView().setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void onBackClick(View v) {
        handleBack();
    }

    private void onPortraitDownloadClick(VideoCacheStatus cacheStatus,View v) {
        startCache(cacheStatus);
    }

    private void onLandscapeDownloadClick(VideoCacheStatus cacheStatus,View v) {
        startCache(cacheStatus);
    }

    /**
     * Starts a download only for no_cache, need_update or failed, so a tap while a copy is cached
     * or already downloading does nothing. After toasting and starting the service, the first poll
     * is queued for 500 ms later.
     */
    public final void startCache(VideoCacheStatus status) {
        if (status == VideoCacheStatus.no_cache ||
                status == VideoCacheStatus.need_update ||
                status == VideoCacheStatus.failed) {
            CVCDownLoadBean bean = new CVCDownLoadBean();
            bean.stepInfo = stepInfo;
            bean.videoUrl = videoUrl;
            bean.videoName = videoName;
            ToastUtil.show(SimplePlayActivity.this, "开始缓存");
            VideoCacheDownloader.startCacheService(SimplePlayActivity.this, bean);
            progressHandler.sendEmptyMessageDelayed(1, 500);
        }
    }

    public final void bindListeners() {
        // Both bars report their button clicks to this activity through the control listener
        // interfaces.
        binding.videoBtnClose.setOnClickListener(this::onBackClick);
        binding.horizontalBar.setOnBtnClickListener(this);
        binding.verticalBar.setOnBtnClickListener(this);
        binding.ivScreen.setOnClickListener(this::startCastScreen);
        binding.ivOrientation.setOnClickListener(this::toggleOrientation);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null)
            videoView.release();
        videoView = null;
    }

    /**
     * Supplies the StepHost callbacks that StepCompletePresenter reads.
     */
    @Override
    public Activity onGetContext() {
        return this;
    }

    @Override
    public Stepinfo currentStepInfo() {
        return stepInfo;
    }

    /**
     * 监听返回键。
     *
     * @param keyCode 键码。
     * @param event   事件。
     * @return 是否在这里消费此事件。
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through the same path as the close button and is consumed here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells the presenter the screen is in the background, stops polling and pauses playback.
        if (backGuard != null) {
            backGuard.sendAnswerMode2();
        }
        progressHandler.removeMessages(1);
        if (videoView != null)
            videoView.pause();
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Keeps both bars' play and pause state in step with the player, whichever bar is visible.
        binding.horizontalBar.syncPlayState();
        binding.verticalBar.onPlayStateChanged();
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (backGuard != null) {
            // Refreshes the download icon on return, because a download may have finished while
            // the screen was hidden.
            backGuard.sendAnswerMode1();
        }
        VideoCacheStatus cacheStatus = null;
        if (stepInfo != null && !stepInfo.isNewTry() && stepInfo.isDownloadVideo) {
            cacheStatus = cacheManager.getCacheStatus(stepInfo, videoUrl);
            applyDownloadStatusView(cacheStatus);
            if (cacheStatus == VideoCacheStatus.downloading) {
                // Clears any queued tick before restarting, so only one polling loop runs.
                progressHandler.removeMessages(1);
                progressHandler.sendEmptyMessage(1);
            }
        } else {
            binding.horizontalBar.getDownloadView().setVisibility(View.GONE);
            binding.verticalBar.getDownloadView().setVisibility(View.GONE);
        }
    }

    /**
     * With a step, the presenter decides when to close, using the finish callback set in onCreate;
     * without one, the screen closes at once.
     */
    public final void handleBack() {
        if (backGuard != null) {
            backGuard.init();
        } else {
            finish();
        }
    }

    /**
     * The no-argument Handler binds to the thread that creates the activity, which is the main
     * thread, so updates here may touch views.
     */
    @SuppressLint("HandlerLeak")
    public final Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                // Message 1 is the polling tick. Each tick rereads the status, rebinds the
                // download button, then queues another tick after 500 ms while downloading, and
                // stops otherwise.
                if (msg.what == 1) {
                    VideoCacheStatus cacheStatus = cacheManager.getCacheStatus(stepInfo, videoUrl);
                    CommonUtils.logDebug("更新状态 " + cacheStatus);
                    updateDownloadStatus();
                    if (cacheStatus == VideoCacheStatus.downloading) {
                        progressHandler.sendEmptyMessageDelayed(1, 500);
                    } else {
                        progressHandler.removeMessages(1);
                    }
                }
            } catch (Exception ex) {
                ErrorLogger.log(ex);
            }

        }
    };

}
