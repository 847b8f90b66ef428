/*
 * An inline video player for one page-detail item. bindVideo must run before any tap: it replaces
 * the player view inside viewHolder, chooses the URL by model type, shows the optional cover and
 * wires the play-button and container taps. The URL reaches the player only on the first play tap.
 * A container tap reveals the PDMediaController and starts a 7-second timer; the timer messages
 * uiHandler, which hides the controller and updates the play button. Player callbacks reset the
 * button on completion or error, and each start is reported to playReporter.
 */
package com.galredex.pbook.activity.homeactivity.pagedetails;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.pagedetails.pdvideo.PDMediaController;
import com.galredex.pbook.bean.newspaper.Modelbean;
import com.galredex.pbook.customer.HSVideoView;
import com.galredex.pbook.util.IGxtConstants;

import java.util.Timer;
import java.util.TimerTask;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

import app.util2.CommonUtils;
import player.VideoController2;

/**
 * 特刊详情VIDEO
 */
public class PDVideoLayout extends LinearLayout implements IGxtConstants, PDMediaController.FullscreenListener, BaseVideoView.OnStateChangeListener {

    public Context context;
    public VideoView videoView;
    public ImageView playButton, screenImage;
    public RelativeLayout viewHolder;
    public LinearLayout layoutContainer;
    /**
     * Not assigned in this class; it is only logged and reported when playback starts.
     */
    public int position;
    /**
     * The pending auto-hide timer, or null after a cancel. At most one is live, because each
     * restart cancels the previous one.
     */
    public Timer hideTimer;
    public PDMediaController mediaController = null;
    public String videoUrl;
    /**
     * urlPending stays true until the first play tap calls setUrl. hasCover becomes true once a
     * cover image is loaded, and it decides whether resetPlayerUi shows the cover again.
     */
    public boolean urlPending = true, hasCover = false;

    public PDVideoLayout(Context context) {
        super(context);
        initViews(context);
    }

    public PDVideoLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public PDVideoLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Registered as the controller's fullscreenListener in initViews. It pauses a playing video
     * and shows the play icon, and does nothing when the video is idle.
     */
    @Override
    public void onFullscreenClick() {
        if (videoView != null && videoView.isPlaying()) {
            CommonUtils.logDebug("暂停播放器 ");
            videoView.pause();
            playButton.setVisibility(VISIBLE);
            playButton.setImageResource(R.drawable.pd_video);
        }
    }

    /**
     * Must be assigned before the first play, because startVideo calls notifyPlayStarted on it
     * without a null check.
     */
    public VideoController2 playReporter;

    public final void restartHideTimer() {
        if (this.hideTimer != null) {
            this.hideTimer.cancel();
            this.hideTimer = null;
        }
        // A TimerTask runs on the timer's background thread, so it only posts message 1 to
        // uiHandler and leaves all view work to it. Example: taps at 0 s and 5 s cancel the first
        // timer, so the hide happens at 12 s.
        final Timer timer = this.hideTimer = new Timer();
        hideTimer.schedule(new TimerTask() {
            public void run() {
                uiHandler.sendEmptyMessage(1);
                // The timer's thread ends once the hide is posted.
                timer.cancel();
            }
        }, 7 * 1000);
    }


    /**
     * The no-argument Handler binds to the looper of the thread that constructs this view, so
     * message 1 is handled there. If no video is bound, videoView is null; the
     * NullPointerException is caught and logged.
     */
    public Handler uiHandler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 1:
                        if (mediaController != null) {
                            mediaController.getMainThreadHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    mediaController.hide();
                                }
                            });
                        }
                        if (!videoView.isPlaying()) {
                            playButton.setVisibility(VISIBLE);
                            playButton.setImageResource(R.drawable.pd_video);
                        } else {
                            playButton.setVisibility(GONE);
                        }
                        break;
                }
            } catch (Exception e) {
                CommonUtils.logException(e);
            }
        }
    };


    /**
     * Releasing and removing the old player first keeps one player per layout. The library
     * controller is turned off; PDMediaController drives the player through setMediaPlayerControl
     * instead.
     */
    public void bindVideo(Modelbean video, Activity activity) {
        if (videoView != null) {
            videoView.release();
            viewHolder.removeView(videoView);
        }
        videoView = new HSVideoView(context);
        videoView.setVideoController(null);
        videoView.addOnStateChangeListener(this);
        mediaController.activity = activity;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        viewHolder.addView(videoView,params);
        // Type 5 plays paper_model_resources and type 8 plays paper_model_url. Any other type
        // leaves the URL empty.
        videoUrl = "";
        if (video.getPaper_model_type().equals("5")) {
            videoUrl = video.getPaper_model_resources();
        }
        if (video.getPaper_model_type().equals("8")) {
            videoUrl = video.getPaper_model_url();
        }
        if (!CommonUtils.isNotEmptyStr(video.getPaper_model_resources_pic())) {
            screenImage.setVisibility(GONE);
        } else {
            hasCover = true;
            CommonUtils.loadImageWithSizes(context, screenImage, video.getPaper_model_resources_pic(), 1);
        }
        mediaController.setMediaPlayerControl(videoView);
        mediaController.videoUrl = videoUrl;
        mediaController.videoId = "";
        // A tap while playing pauses. Otherwise the first tap sets the URL, and every such tap
        // starts playback.
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    pauseAndResetIcon();
                } else {
                    if (urlPending) {
                        videoView.setUrl(videoUrl);
                        urlPending = false;
                    }
                    startVideo();// 开始播放视频
                }
            }
        });

        // While playing, a container tap shows the button with the pause icon until the timer
        // hides it. The controller is shown only if it is hidden, and the 7-second countdown
        // restarts.
        layoutContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hideTimer != null) {
                    hideTimer.cancel();
                    hideTimer = null;
                }
                if (videoView.isPlaying()) {
                    playButton.setVisibility(VISIBLE);
                    playButton.setImageResource(R.drawable.pd_video_pause);
                }
                if (mediaController!=null && mediaController.getVisibility() != VISIBLE) {
                    mediaController.show();
                }
                restartHideTimer();
            }
        });
        mediaController.hide();
    }

    public final void initViews(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.paperdetails_video, PDVideoLayout.this);
        viewHolder = findViewById(R.id.view_holder);
        playButton = findViewById(R.id.btn);
        screenImage = findViewById(R.id.screen);
        layoutContainer = findViewById(R.id.laylay);
        mediaController = findViewById(R.id.media_controller_bar);
        mediaController.fullscreenListener = this;
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }


    public void pauseKeepingPosition() {
        if (videoView != null && videoView.isPlaying()) {
            CommonUtils.logDebug("暂停播放器 " + position);
            videoView.pause();
            playButton.setVisibility(VISIBLE);
            playButton.setImageResource(R.drawable.pd_video);
        }
    }

    /**
     * Like pauseKeepingPosition, it only pauses and does not release. urlPending therefore stays
     * false, and the next play tap calls start without setUrl.
     */
    public void stopPlayback() {
        if (videoView != null && videoView.isPlaying()) {
            CommonUtils.logDebug("停止播放器 ");
            videoView.pause();
            playButton.setVisibility(VISIBLE);
            playButton.setImageResource(R.drawable.pd_video);
        }
    }

    public final void resetPlayerUi() {
        playButton.setImageResource(R.drawable.pd_video);
        playButton.setVisibility(VISIBLE);
        if (hasCover) {
            screenImage.setVisibility(VISIBLE);
        }
    }

    /**
     * Only the play button's listener calls this, so the button is already visible and only its
     * icon changes.
     */
    public final void pauseAndResetIcon() {
        videoView.pause();
        playButton.setImageResource(R.drawable.pd_video);
    }


    /**
     * Completion restores the play icon and any cover; an error shows a toast and the play icon.
     * Every state, including the unhandled ones, is then forwarded to the controller.
     */
    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_PLAYBACK_COMPLETED:
                resetPlayerUi();
                break;
            case VideoView.STATE_ERROR:
                CommonUtils.showToast("播放失败，请稍后再试");
                if (videoView != null) {
                    playButton.setVisibility(VISIBLE);
                    playButton.setImageResource(R.drawable.pd_video);
                }
                break;
        }
        if (mediaController != null) {
            mediaController.onPlayStateChanged();
        }
    }


    public final void startVideo() {
        videoView.start();
        playButton.setVisibility(GONE);
        screenImage.setVisibility(GONE);
        playReporter.notifyPlayStarted(position);
    }

}
