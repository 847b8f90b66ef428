/*
 * Embeds an inline video player in a container one third of the screen tall, with a play button
 * and a cover image drawn over it. Each createPlayer call releases and removes the current
 * HSVideoView, then adds a fresh one with no controller and registers this view for its state
 * changes. The URL is applied lazily: videoUrl must be set before the first play tap, which builds
 * a player and hands it the URL while urlPending is true. A tap on the container shows the pause
 * icon and starts a seven-second timer; the timer's message to uiHandler then hides or restores
 * the button.
 */
package com.galredex.pbook.activity.courseactivity.repeatread2;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.homeactivity.pagedetails.pdvideo.PDMediaController;
import com.galredex.pbook.customer.HSVideoView;
import com.galredex.pbook.util.IGxtConstants;

import java.util.Timer;
import java.util.TimerTask;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

import app.util2.CommonUtils;

public class RLVideoLayout extends LinearLayout implements IGxtConstants,
        BaseVideoView.OnStateChangeListener, PDMediaController.FullscreenListener {

    /**
     * Used only in the pause log message.
     */
    public int playPosition;
    public String videoUrl;

    public RelativeLayout viewHolder;
    public ImageView playButton;
    public LinearLayout layoutContainer;
    /**
     * Stays true until a URL has been given to a player; the first play tap reads it to build a
     * player and set videoUrl.
     */
    public boolean urlPending = true;
    public VideoView videoView;
    public Context context;
    public ImageView screenCover;
    /**
     * Holds at most one pending hide task; every tap cancels the old task before scheduling a new
     * one.
     */
    public Timer hideTimer;

    public RLVideoLayout(Context context) {
        super(context);
        initView(context);
    }

    public RLVideoLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RLVideoLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Must run after initView, because it uses viewHolder and the button views. It also clears
     * videoUrl, so the URL has to be assigned after this call.
     */
    public void setupListeners() {
        createPlayer();
        videoUrl = "";

        playButton.setOnClickListener(v -> onPlayButtonClick(v));

        layoutContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (hideTimer != null) {
                    hideTimer.cancel();
                    hideTimer = null;
                }
                // While playing, the button reappears as a pause icon; when the video is not
                // playing, the button's current state is left alone.
                if (videoView.isPlaying()) {
                    playButton.setVisibility(View.VISIBLE);
                    playButton.setImageResource(R.drawable.pd_video_pause);
                }
                scheduleHide();
            }
        });
    }

    private void onPlayButtonClick(View v) {
        if (!videoView.isPlaying()) {
            // The first tap builds a new player, even though setupListeners already made one, and
            // gives it the URL.
            if (urlPending) {
                createPlayer();
                videoView.setUrl(videoUrl);
                urlPending = false;
            }
            // Once playback has ended, replay restarts the video and hides the overlays that
            // showReplayCover put up.
            if (videoView.getCurrentPlayState() == VideoView.STATE_PLAYBACK_COMPLETED) {
                videoView.replay(true);
                playButton.setVisibility(View.GONE);
                screenCover.setVisibility(View.GONE);
            } else {
                startVideo();
            }
        } else {
            pauseVideo();
        }
    }

    public final void createPlayer() {
        // Releasing and removing the old player first keeps only one player attached to viewHolder
        // at a time.
        if (videoView != null) {
            videoView.release();
            viewHolder.removeView(videoView);
        }
        videoView = new HSVideoView(context);
        videoView.setVideoController(null);
        videoView.addOnStateChangeListener(this);
        viewHolder.addView(videoView);
    }

    public final void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.repeatlokk_video, this);
        viewHolder = (RelativeLayout) findViewById(R.id.view_holder);
        playButton = (ImageView) findViewById(R.id.btn);
        screenCover = (ImageView) findViewById(R.id.screen);
        layoutContainer = (LinearLayout) findViewById(R.id.laylay);
        //设置高度
        ViewGroup.LayoutParams layoutParams = layoutContainer.getLayoutParams();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // For example, a screen 1920 pixels tall gives a container 640 pixels tall.
        layoutParams.height = displayMetrics.heightPixels / 3;
        layoutContainer.setLayoutParams(layoutParams);
    }

    public void pausePlayer() {
        if (videoView != null && videoView.isPlaying()) {
            CommonUtils.logDebug("暂停播放器 " + playPosition);
            videoView.pause();
            playButton.setVisibility(View.VISIBLE);
            playButton.setImageResource(R.drawable.pd_video);
        }
    }

    //停止播放器
    public void stopPlayer() {
        // Releases only while playing; an idle player is handled by releaseIdle instead.
        if (videoView != null && videoView.isPlaying()) {
            CommonUtils.logDebug("停止播放器 ");
            videoView.release();
            playButton.setVisibility(View.VISIBLE);
            playButton.setImageResource(R.drawable.pd_video);
        }
    }

    public void releaseIdle() {
        // The counterpart of stopPlayer: it releases only a player that is not playing.
        if (videoView != null && !videoView.isPlaying()) {
            videoView.release();
            playButton.setVisibility(View.VISIBLE);
            playButton.setImageResource(R.drawable.pd_video);
        }
    }

    public void releasePlayer() {
        // Releases regardless of state and leaves the button unchanged.
        if (videoView != null) {
            videoView.release();
        }
    }

    /**
     * Always starts over with a new player and the current videoUrl; an exception is logged and
     * playback simply doesn't start.
     */
    public void reloadAndPlay() {
        try {
            createPlayer();
            videoView.setUrl(videoUrl);
            urlPending = false;
            startVideo();
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // On error the play icon returns so the user can try again; on completion the replay cover
        // is shown instead.
        if (playState == VideoView.STATE_ERROR) {
            CommonUtils.showToast("播放失败，请稍后再试");
            if (videoView != null) {
                playButton.setVisibility(View.VISIBLE);
                playButton.setImageResource(R.drawable.pd_video);
            }
        } else if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            showReplayCover();
        }

    }

    /**
     * The refresh icon and the visible cover stay until a play tap replays the video.
     */
    public final void showReplayCover() {
        playButton.setImageResource(R.drawable.refresh35);
        playButton.setVisibility(View.VISIBLE);
        screenCover.setVisibility(View.VISIBLE);
        screenCover.setBackgroundResource(R.color.crystal_40);
    }

    public final void pauseVideo() {
        // The button stays visible after a pause, unlike startVideo, which hides it together with
        // the cover.
        videoView.pause();
        playButton.setImageResource(R.drawable.pd_video);
    }

    public final void startVideo() {
        videoView.start();
        playButton.setVisibility(View.GONE);
        screenCover.setVisibility(View.GONE);
    }

    @Override
    public void onFullscreenClick() {
        // Pauses the inline player when fullscreen is requested, with the same effect as
        // pausePlayer.
        if (videoView != null && videoView.isPlaying()) {
            CommonUtils.logDebug("暂停播放器 ");
            videoView.pause();
            playButton.setVisibility(View.VISIBLE);
            playButton.setImageResource(R.drawable.pd_video);
        }
    }

    public final void scheduleHide() {
        if (hideTimer != null) {
            hideTimer.cancel();
            hideTimer = null;
        }
        hideTimer = new Timer();
        // The task runs on the Timer's own thread, so it only posts message 1 and leaves the view
        // changes to uiHandler.
        hideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                uiHandler.sendEmptyMessage(1);
            }
        }, 7000);
    }

    /**
     * Built with the no-argument constructor, this handler is bound to the Looper of the thread
     * that constructs the view, so view changes in handleMessage run on that thread.
     */
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                if (msg.what == 1) {
                    // After the seven-second delay, a paused player shows the play icon and a
                    // playing one hides the button.
                    if (!videoView.isPlaying()) {
                        playButton.setVisibility(View.VISIBLE);
                        playButton.setImageResource(R.drawable.pd_video);
                    } else {
                        playButton.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                CommonUtils.logException(e);
            }
        }
    };
}
