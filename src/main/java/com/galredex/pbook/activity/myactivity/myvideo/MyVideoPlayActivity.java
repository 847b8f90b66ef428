/*
 * Plays a list of course step videos full screen and moves forward or back through that list
 * according to a play mode, using a portrait or a landscape control bar to match the screen.
 * onCreate reads the step list and start position from the launch intent. initData then either
 * plays a locally cached file at once, or posts a step-model request whose answer in onAfterNet
 * supplies the URL. Both paths rebuild the player and reapply the kept speed and loop setting.
 * Player state changes update both bars, and a completed video feeds the next-step logic. A
 * handler polls the cache status every 500 ms while a download runs, and a timer hides the
 * controls after five seconds without clicks.
 */
package com.galredex.pbook.activity.myactivity.myvideo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.castscreen.CastScreenActivity;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.course.Ans4Stepmodel;
import com.galredex.pbook.bean.course.Ask4Stepmodel;
import com.galredex.pbook.bean.course.MusicStepListBean;
import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.bean.course.Stepmodelinfo;
import com.galredex.pbook.controller.coursecache.coursevideocache.CVCDownLoadBean;
import com.galredex.pbook.controller.netinfo.netaskans2.INetinfo2Listener;
import com.galredex.pbook.customer.HSVideoView;
import com.galredex.pbook.databinding.ActivityMyVideoPlayBinding;
import com.galredex.pbook.util.IGxtConstants;
import com.galredex.pbook.widget.simpleplay.HorizontalVideoControllerView;
import com.galredex.pbook.widget.simpleplay.SpeedDialogH;
import com.galredex.pbook.widget.simpleplay.SpeedDialogV;
import com.galredex.pbook.widget.simpleplay.VerticalVideoControllerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import logging.ErrorLogger;

import toast.ToastUtil;
import controller.ControllerView;

import app.videocache.VideoCacheDownloader;
import app.videocache.VideoCacheManager;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

import app.util2.CommonUtils;
import app.util2.FormatUtils;
import app.util2.SingleClickListener;
import app.util2.StringUtil;

public class MyVideoPlayActivity extends FragmentActivity
        implements HorizontalVideoControllerView.OnControlListener,
                   VerticalVideoControllerView.PlayControlListener,
                   IGxtConstants, INetinfo2Listener, BaseVideoView.OnStateChangeListener {

    /**
     * The current player; each rebuild replaces it, and it is null before the first video starts
     * and after onDestroy.
     */
    public VideoView player = null;
    /**
     * Whichever bar matches the current orientation; chooseControllerAndHide and
     * onConfigurationChanged reassign it, and all show/hide logic goes through it.
     */
    public ControllerView controllerView;
    /**
     * The pending auto-hide timer; every restart cancels the old one first, so at most one is
     * scheduled.
     */
    public Timer hideTimer;

    public Stepinfo currentStep;
    public String videoUrl;
    public String stepName;
    public List<Stepinfo> stepList;
    /**
     * 0 stops at either end of the list with a toast, 1 loops the current video and ignores
     * next/previous, 2 wraps around the list.
     */
    public int playMode = 0;
    public int stepPosition;
    /**
     * Speed kept across videos and reapplied after every setUrl, so a new step plays at the speed
     * last chosen.
     */
    public float playSpeed = 1.0f;
    public DialogFragment speedDialog;
    public VideoCacheManager videoCacheManager;
    public ActivityMyVideoPlayBinding binding;

    /**
     * The bean carries both the step list and the start index; onCreate reads it back as a
     * Serializable extra under the same key.
     */
    public static void launch(Context context, MusicStepListBean listBean) {
        Intent intent = new Intent(context, MyVideoPlayActivity.class);
        intent.putExtra("stepList", listBean);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for as long as this window is shown, so playback is not
        // interrupted by screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = ActivityMyVideoPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        videoCacheManager = new VideoCacheManager();

        // Without this extra, currentStep stays null, initData returns at once and nothing plays.
        MusicStepListBean bean = (MusicStepListBean) getIntent().getSerializableExtra("stepList");
        if (null != bean) {
            stepPosition = bean.getPos();
            stepList = bean.getStepinfoList();
            if (null != stepList) {
                // getPos() must be a valid index into the list, or get throws here.
                currentStep = stepList.get(bean.getPos());
            }
        }

        // The bar is chosen before the listeners are bound, and initData runs last because it
        // needs the binding and the cache manager.
        chooseControllerAndHide();
        refreshDownloadButtons();
        bindListeners();
        initData();
    }

    /** 根据当前屏幕方向选择对应的控制栏并隐藏 */
    public final void chooseControllerAndHide() {
        controllerView = isPortrait() ? binding.verticalBar : binding.horizontalBar;
        controllerView.hide();
    }

    /**
     * Trial steps and a missing step get no download button; any other step shows an icon for its
     * cache status. Exceptions are only logged.
     */
    public final void refreshDownloadButtons() {
        try {
            if (null == currentStep || currentStep.istry()) {
                binding.horizontalBar.getDownloadView().setVisibility(View.GONE);
                binding.verticalBar.getDownloadView().setVisibility(View.GONE);
                return;
            }
            // The click listeners below read the status of the step shown at the time of the click.
            // While a download runs, the poll handler calls this method again every 500 ms.
            VideoCacheStatus status = videoCacheManager.getCacheStatus(currentStep, videoUrl);
            updateDownloadIcon(status);
            binding.horizontalBar.getDownloadView()
                    .setOnClickListener(v -> onDownloadClickedVertical(videoCacheManager.getCacheStatus(currentStep, videoUrl), v));
            binding.verticalBar.getDownloadView()
                    .setOnClickListener(v -> onDownloadClickedHorizontal(videoCacheManager.getCacheStatus(currentStep, videoUrl), v));
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * Forwards to startCache, which acts only on no_cache, need_update or failed, so a click while
     * downloading or cached does nothing.
     */
    private void onDownloadClickedVertical(VideoCacheStatus status, View view) {
        startCache(status);
    }

    private void onDownloadClickedHorizontal(VideoCacheStatus status, View view) {
        startCache(status);
    }

    /** 清除重建播放器视图 */
    public final void rebuildPlayer() {
        // The old player is released before a new one takes the holder, so two instances never
        // play at once.
        if (player != null) {
            player.release();
            player = null;
        }
        player = new HSVideoView(this);
        player.addOnStateChangeListener(this);
        // No built-in controller is attached; the two bars, given the player through setView,
        // serve as the controls.
        player.setVideoController(null);
        player.setLooping(playMode == 1);
        binding.viewHolder.removeAllViews();
        binding.viewHolder.addView(player);
        binding.horizontalBar.setView(player);
        binding.verticalBar.setView(player);
    }

    @Override public void onRestartClick() { scheduleHideControls(); }

    @Override
    public void onPlayModelClick(int playModel) {
        playMode = playModel;
        binding.horizontalBar.setPlayModel(playMode);
        binding.verticalBar.setPlayModel(playMode);
        // Before the first video the player is null; the mode is still kept and applied as looping
        // at the next rebuild.
        if (null != player) player.setLooping(playMode == 1);
    }

    @Override public void next() { playNext(); }

    @Override
    public void onPlayerStateChanged(int playerState) {}

    /** 播放下一个步骤 */
    public final void playNext() {
        // Returns early in loop mode, so stepping never happens while a single video repeats.
        if (null == stepList || playMode == 1) return;
        if (playMode == 0 || playMode == 2) {
            // A position below zero is treated as 0 before stepping.
            if (stepPosition < 0) stepPosition = 0;
            // Example with 3 steps at position 2: it becomes 3, which is past the end. Mode 0
            // resets it to 2 and shows a toast; mode 2 wraps it to 0.
            if (stepList.size() > stepPosition) stepPosition++;
            if (stepPosition > stepList.size() - 1) {
                if (playMode == 0) {
                    stepPosition = stepList.size() - 1;
                    CommonUtils.showToast("已经是最后一个视频了");
                    return;
                } else if (playMode == 2) {
                    stepPosition = 0;
                }
            }
            currentStep = stepList.get(stepPosition);
            if (null != currentStep) {
                // The old player is released here, and initData builds the next one once a URL is
                // known.
                if (null != player) player.release();
                initData();
            }
        }
    }

    /**
     * Called on completion. At the last index it only shows the controls, so automatic playback
     * does not wrap even in mode 2; only the next button wraps.
     */
    public void onPlaybackCompleted() {
        if (playMode == 1) {
            player.resume();
        } else if (stepPosition == stepList.size() - 1) {
            showControls();
        } else {
            playNext();
        }
    }

    @Override
    public void previous() {
        playPrevious();
    }

    /** 播放上一个 */
    public final void playPrevious() {
        if (null == stepList || playMode == 1) return;
        if (playMode == 0 || playMode == 2) {
            // Example with 3 steps at position 0: it becomes -1. Mode 0 resets it to 0 with a
            // toast; mode 2 wraps it to 2.
            if (stepPosition >= 0) stepPosition--;
            if (stepPosition < 0) {
                if (playMode == 0) {
                    stepPosition = 0;
                    CommonUtils.showToast("已经是第一个视频了");
                    return;
                } else if (playMode == 2) {
                    stepPosition = stepList.size() - 1;
                }
            }
        }
        currentStep = stepList.get(stepPosition);
        if (null != currentStep) {
            if (null != player) player.release();
            initData();
        }
    }

    /**
     * Message 1 is a poll tick: each tick refreshes the download buttons and schedules the next
     * tick 500 ms later only while the status is downloading. startCache and onResume start the
     * ticks, and onPause removes them.
     */
    public Handler cachePollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    VideoCacheStatus status = videoCacheManager.getCacheStatus(currentStep, videoUrl);
                    refreshDownloadButtons();
                    if (status == VideoCacheStatus.downloading) {
                        cachePollHandler.sendEmptyMessageDelayed(1, 500);
                    } else {
                        cachePollHandler.removeMessages(1);
                    }
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
        }
    };

    /**
     * A download in progress shows the same icon as a missing cache; only chached shows the
     * downloaded icon, and none hides both buttons.
     */
    public final void updateDownloadIcon(VideoCacheStatus status) {
        switch (status) {
            case failed:
            case no_cache:
            case need_update:
            case downloading:
                binding.horizontalBar.getDownloadView().setVisibility(View.VISIBLE);
                binding.verticalBar.getDownloadView().setVisibility(View.VISIBLE);
                binding.horizontalBar.getDownloadView()
                        .setImageResource(R.drawable.icon_video_download);
                binding.verticalBar.getDownloadView()
                        .setImageResource(R.drawable.icon_video_download);
                break;
            case chached:
                binding.horizontalBar.getDownloadView().setVisibility(View.VISIBLE);
                binding.verticalBar.getDownloadView().setVisibility(View.VISIBLE);
                binding.horizontalBar.getDownloadView()
                        .setImageResource(R.drawable.icon_video_downloaded);
                binding.verticalBar.getDownloadView()
                        .setImageResource(R.drawable.icon_video_downloaded);
                break;
            case none:
                binding.horizontalBar.getDownloadView().setVisibility(View.GONE);
                binding.verticalBar.getDownloadView().setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Needs currentStep set; the title and download icon are updated before the video source is
     * chosen.
     */
    public final void initData() {
        if (currentStep == null) return;
        stepName = currentStep.getStep_name();
        VideoCacheStatus status = videoCacheManager.getCacheStatus(currentStep, videoUrl);
        updateDownloadIcon(status);
        binding.videoTxtTitle.setText(stepName);

        String cachedUrl = videoCacheManager.getCachedPath(currentStep, videoUrl);
        // A cached copy plays immediately from its path. videoUrl then holds the cached file name,
        // which the cache checks, startCache and casting use.
        if (CommonUtils.isNotEmptyStr(cachedUrl)) {
            videoUrl = videoCacheManager.getCachedFileName(currentStep);
            rebuildPlayer();
            player.setUrl(cachedUrl);
            player.setSpeed(playSpeed);
            player.start();
        } else if (StringUtil.isNetworkAvailable(this)) {
            Ask4Stepmodel requestModel = new Ask4Stepmodel();
            requestModel.setStep_id(currentStep.getStep_id());
            // The answer arrives asynchronously in onAfterNet with this activity as listener;
            // until then no player exists for this step.
            CommonUtils.stringHelper.postJson(requestModel, this);
        } else {
            // With neither a cache nor a network, only a toast appears and no player is built.
            ToastUtil.show(this, "网络问题，请检查你的网络");
        }
    }

    /**
     * The dialog matches the orientation and starts from the player's current speed (the kept speed
     * before the step's video has come). It is kept so that a rotation can dismiss it.
     */
    @Override
    public void onSpeedClick() {
        if (isPortrait()) {
            SpeedDialogV dialog = new SpeedDialogV();
            dialog.setSpeed(null == player ? playSpeed : player.getSpeed());
            if (!dialog.isAdded()) dialog.show(getSupportFragmentManager(), dialog.getName());
            dialog.setSpeedListener(MyVideoPlayActivity.this::setSpeedFromVertical);
            speedDialog = dialog;
        } else {
            SpeedDialogH dialog = new SpeedDialogH();
            dialog.setSpeed(null == player ? playSpeed : player.getSpeed());
            if (!dialog.isAdded()) dialog.show(getSupportFragmentManager(), dialog.getName());
            dialog.setSpeedListener(MyVideoPlayActivity.this::setSpeedFromHorizontal);
            speedDialog = dialog;
        }
    }

    /**
     * Stores the speed, applies it to any live player and labels both bars; for example 1.5f gives
     * "1.5X" and 1.0f gives "1.0X".
     */
    private void setSpeedFromVertical(float speed) {
        playSpeed = speed;
        if (null != player) player.setSpeed(speed);
        binding.horizontalBar.setSpeed(speed + "X");
        binding.verticalBar.setSpeed(speed + "X");
    }

    /**
     * Same steps as setSpeedFromVertical, so the speed chosen in either dialog ends up on both
     * bars.
     */
    private void setSpeedFromHorizontal(float speed) {
        playSpeed = speed;
        if (null != player) player.setSpeed(speed);
        binding.horizontalBar.setSpeed(speed + "X");
        binding.verticalBar.setSpeed(speed + "X");
    }

    @Override
    public void onAfterNet(String url, Response response, NetErrorBean error, Object transData) {
        // Only the step-model path is handled, and the error argument is not read.
        switch (url) {
            case "/course/stepmodel.json":
                if (response instanceof Ans4Stepmodel) {
                    List<Stepmodelinfo> modelList = ((Ans4Stepmodel) response).getRlt_data();
                    if (modelList != null && modelList.size() > 0) {
                        // Only the first model is used. Type "5" plays its resources directly and
                        // type "7" plays its signed URL; any other type replays whatever videoUrl
                        // already holds.
                        Stepmodelinfo model = modelList.get(0);
                        if (null == model) return;
                        if ("5".equals(model.getModel_type())) {
                            videoUrl = model.getModel_resources();
                        }
                        if ("7".equals(model.getModel_type())) {
                            videoUrl = FormatUtils.signUrl(model.getModel_url());
                        }
                        rebuildPlayer();
                        player.setUrl(videoUrl);
                        player.setSpeed(playSpeed);
                        player.start();
                    }
                }
                break;
        }
    }

    public final boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /**
     * Toggles the controls with the title and orientation button. The pending timer is cancelled
     * first, so an older hide cannot undo this toggle; showing restarts the five-second countdown.
     */
    public void onClickEmptyArea(View view) {
        if (null != hideTimer) {
            hideTimer.cancel();
            hideTimer = null;
        }
        if (null == controllerView) return;
        if (controllerView.getVisibility() == View.VISIBLE) {
            controllerView.hide();
            binding.videoLayTitle.setVisibility(View.GONE);
            binding.ivOrientation.setVisibility(View.GONE);
        } else {
            controllerView.show();
            binding.videoLayTitle.setVisibility(View.VISIBLE);
            binding.ivOrientation.setVisibility(View.VISIBLE);
            scheduleHideControls();
        }
    }

    /**
     * Unlike the tap toggle, this starts no auto-hide timer, so the controls stay until the user
     * taps; it is used at the end of the list.
     */
    public final void showControls() {
        if (null != hideTimer) {
            hideTimer.cancel();
            hideTimer = null;
        }
        controllerView.show();
        binding.videoLayTitle.setVisibility(View.VISIBLE);
        binding.ivOrientation.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.verticalBar.setVisibility(View.GONE);
            controllerView = binding.horizontalBar;
        } else {
            binding.horizontalBar.setVisibility(View.GONE);
            controllerView = binding.verticalBar;
        }
        if (binding.videoLayTitle.getVisibility() == View.GONE) {
            controllerView.setVisibility(View.GONE);
        } else {
            controllerView.setVisibility(View.VISIBLE);
        }
        // The speed dialogs are orientation-specific, so an open one is dismissed rather than left
        // in the wrong layout.
        if (null != speedDialog) speedDialog.dismiss();
    }

    @Override
    public void onPlayStateChanged(int newState) {
        binding.horizontalBar.syncPlayState();
        binding.verticalBar.onPlayStateChanged();
        if (newState == VideoView.STATE_PLAYBACK_COMPLETED) {
            onPlaybackCompleted();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A download still running when the page returns restarts polling, which onPause stopped;
        // the old messages are removed first so only one tick chain runs.
        if (null != currentStep && !currentStep.istry()) {
            VideoCacheStatus status = videoCacheManager.getCacheStatus(currentStep, videoUrl);
            updateDownloadIcon(status);
            if (status == VideoCacheStatus.downloading) {
                cachePollHandler.removeMessages(1);
                cachePollHandler.sendEmptyMessage(1);
            }
        } else {
            binding.horizontalBar.getDownloadView().setVisibility(View.GONE);
            binding.verticalBar.getDownloadView().setVisibility(View.GONE);
        }
    }

    /**
     * Only missing, outdated or failed caches start a download. The bean records the current step,
     * URL and name, and polling begins 500 ms later.
     */
    public final void startCache(VideoCacheStatus status) {
        if (status == VideoCacheStatus.no_cache
                || status == VideoCacheStatus.need_update
                || status == VideoCacheStatus.failed) {
            CVCDownLoadBean downloadBean = new CVCDownLoadBean();
            downloadBean.stepInfo = currentStep;
            downloadBean.videoUrl = videoUrl;
            downloadBean.videoName = stepName;
            ToastUtil.show(this, "开始缓存");
            VideoCacheDownloader.startCacheService(this, downloadBean);
            cachePollHandler.sendEmptyMessageDelayed(1, 500);
        }
    }

    /**
     * TimerTask runs off the main thread, so the hide is posted to the controller's main-thread
     * handler.
     */
    public final void scheduleHideControls() {
        if (null != hideTimer) {
            hideTimer.cancel();
            hideTimer = null;
        }
        hideTimer = new Timer();
        hideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // A click within the last five seconds pushes the hide back. Example: a click 3 s
                // after scheduling gives a 2 s gap at the check, so it reschedules; the next
                // check, at 10 s, sees 7 s and hides.
                if (System.currentTimeMillis() - controllerView.getLastClickTime()
                        > 5000L) {
                    controllerView.getMainThreadHandler().post(() -> {
                        controllerView.hide();
                        binding.videoLayTitle.setVisibility(View.GONE);
                        binding.ivOrientation.setVisibility(View.GONE);
                    });
                } else {
                    scheduleHideControls();
                }
            }
        }, 5000L);
    }

    public final void bindListeners() {
        binding.videoBtnClose.setOnClickListener(this::exitPage);
        binding.horizontalBar.setOnBtnClickListener(this);
        binding.verticalBar.setOnBtnClickListener(this);
        // Casting needs a known URL, and it passes the steps from the current position to the end
        // of the list along with the current orientation.
        binding.ivScreen.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick() {
                if (TextUtils.isEmpty(videoUrl)) {
                    ToastUtil.show(MyVideoPlayActivity.this, "视频链接丢失，请重试");
                    return;
                }
                ArrayList<Stepinfo> list = new ArrayList<>();
                for (int i = stepPosition; i < stepList.size(); i++) {
                    list.add(stepList.get(i));
                }
                Intent intent = new Intent(MyVideoPlayActivity.this, CastScreenActivity.class);
                intent.putExtra("temp", list);
                intent.putExtra("videoUrl", videoUrl);
                intent.putExtra("videoName", stepName);
                intent.putExtra("orientation", isPortrait());
                startActivity(intent);
            }
        });
        binding.ivOrientation.setOnClickListener(this::toggleOrientation);
    }

    private void exitPage(View view) {
        finish();
    }

    /**
     * Requests a fixed orientation opposite to the current one, which then reaches
     * onConfigurationChanged to swap the bars.
     */
    private void toggleOrientation(View view) {
        if (isPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops cache polling while the page is not visible; onResume restarts it if a download is
        // still running.
        cachePollHandler.removeMessages(1);
        if (null != player) player.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player so it does not keep playing or hold resources after the activity
        // ends.
        if (null != player) player.release();
        player = null;
    }
}
