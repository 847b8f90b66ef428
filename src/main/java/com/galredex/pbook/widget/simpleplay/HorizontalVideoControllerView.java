/*
 * Horizontal playback control bar that inflates its own bar layout, drives a bound VideoView
 * directly for play, pause, seek, rewind and fast-forward, and forwards previous, next, speed,
 * restart and play-mode taps to an OnControlListener. setView must bind the player before
 * syncPlayState or seek bar touches, which read videoView directly. syncPlayState maps the player
 * state to button and seek bar enablement and starts or stops a 500 ms Timer whose ticks post
 * refreshProgress onto the main thread. durationKnown, lastPosition and isDragging are shared by
 * the timer path, the seek bar listener and show, so the maximum is written once per state change
 * and user drags are not overwritten.
 */
package com.galredex.pbook.widget.simpleplay;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.galredex.pbook.R;

import java.util.Timer;
import java.util.TimerTask;

import controller.ControllerView;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 横屏视频控制栏。
 * 前进后退直接操作 VideoView，上一个/下一个/倍速/重播/播放模式通过 OnControlListener 回调给外层。
 */
public class HorizontalVideoControllerView extends ConstraintLayout
        implements View.OnClickListener, ControllerView {

    /**
     * Callbacks for actions the bar does not perform on the VideoView itself; each call site
     * checks controlListener for null, so with no listener set those taps do nothing.
     */
    public interface OnControlListener {
        void previous();     // 上一个
        void next();         // 下一个
        void onSpeedClick();
        void onRestartClick();
        void onPlayModelClick(int model);
    }

    public OnControlListener controlListener;

    public ConstraintLayout controlBar;
    public SeekBar seekBar;
    public TextView startTimeView, endTimeView; // 当前时间, 总时长
    public ImageView rewindButton, fastForwardButton, previousButton, nextButton, playButton, restartButton, playModelButton;
    /**
     * Indexed by playModel in setPlayModel, so only models 0, 1 and 2 have an icon.
     */
    public final int[] playModelIcons = new int[]{R.drawable.icon_queue_play, R.drawable.icon_loop, R.drawable.icon_list_loop};
    public TextView speedButton;
    public VideoView videoView;
    public Context context;

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; while set, refreshProgress
     * neither records lastPosition nor moves the seek bar, so the thumb stays where the user holds
     * it.
     */
    public boolean isDragging = false;
    /**
     * Cycles 0, 1, 2 on each play-mode tap; the button icon is changed only by setPlayModel, not
     * by the tap itself.
     */
    public int playModel = 0;

    /**
     * Created by startProgressTimer; at most one is kept, because the previous one is cancelled
     * before a new one is made.
     */
    public Timer progressTimer;
    /**
     * Latch for setMax: once a positive maximum is written, later writes are skipped until
     * syncPlayState clears it.
     */
    public boolean durationKnown = false;
    /**
     * Last known playback position in milliseconds, put back onto the seek bar by show.
     */
    public long lastPosition = 0;
    /**
     * Wall-clock time of the last user action on playback, exposed through getLastClickTime.
     */
    public long lastClickTime = 0;

    /** 主线程 Handler，用于在主线程执行 UI 更新 */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public HorizontalVideoControllerView(Context context) {
        super(context);
        init(context);
    }

    public HorizontalVideoControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HorizontalVideoControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;
        // Inflating with a null root drops the layout root's own params, so MATCH_PARENT width and
        // WRAP_CONTENT height are set by hand before the bar is added.
        controlBar = (ConstraintLayout) (LayoutInflater.from(context)
                .inflate(R.layout.layout_video_control_bar_h, null));
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        controlBar.setLayoutParams(layoutParams);
        addView(controlBar);

        // Views must be looked up before listeners can be attached to them.
        bindViews();
        bindListeners();
    }

    /**
     * 根据播放器当前状态刷新控件（在主线程执行）。
     */
    public void syncPlayState() {
        // The state is read on the calling thread, while every widget change runs later on the
        // main thread through mainHandler.
        int state = videoView.getCurrentPlayState();
        // Clearing the latch lets the next refreshProgress write the duration to the seek bar
        // again.
        durationKnown = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                switch (state) {
                    case 0:
                    case -1:
                        stopProgressTimer();
                        getPlayButton().setEnabled(true);
                        getPlayButton().setImageResource(R.drawable.icon_video_play);
                        seekBar.setEnabled(false);
                        setPositionText(videoView == null ? 0 : (int) videoView.getCurrentPosition());
                        setDurationText(videoView != null ? (int) videoView.getDuration() : 0);
                        break;
                    case 1:
                        // 准备中：禁用播放按钮和进度条
                        getPlayButton().setEnabled(false);
                        seekBar.setEnabled(false);
                        break;
                    case 2:
                        // 准备完成
                        getPlayButton().setEnabled(true);
                        getPlayButton().setImageResource(R.drawable.icon_video_play);
                        seekBar.setEnabled(true);
                        // 显示视频总时长
                        setDurationText(videoView != null ? (int) videoView.getDuration() : 0);
                        // Seek bar progress uses the player's millisecond units, so the maximum is
                        // the duration itself.
                        seekBar.setMax((int) videoView.getDuration());
                        break;
                    case 5:
                        // 播放完成
                        stopProgressTimer();
                        // Filling the bar marks completion even if the last timer tick landed
                        // short of the end.
                        seekBar.setProgress(seekBar.getMax());
                        seekBar.setEnabled(false);
                        getPlayButton().setEnabled(true);
                        getPlayButton().setImageResource(R.drawable.icon_video_play);
                        break;
                    case 3:
                        startProgressTimer();
                        seekBar.setEnabled(true);
                        getPlayButton().setEnabled(true);
                        getPlayButton().setImageResource(R.drawable.icon_video_play);
                        break;
                    case 4:
                        getPlayButton().setEnabled(true);
                        getPlayButton().setImageResource(R.drawable.icon_video_pause);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 播放/暂停
     */
    public final void togglePlayPause() {
        // Records the tap time, then picks pause or start by asking the player whether it is
        // playing; with no player bound only the time is recorded.
        lastClickTime = System.currentTimeMillis();
        if (videoView != null) {
            if (videoView.isPlaying()) {
                getPlayButton().setImageResource(R.drawable.icon_video_pause);
                videoView.pause();
            } else {
                getPlayButton().setImageResource(R.drawable.icon_video_play);
                videoView.start();
            }
        }
    }

    public void replay() {
        lastClickTime = System.currentTimeMillis();
        if (videoView != null) {
            // While playing, a seek to zero restarts in place; otherwise the player's replay(true)
            // is used.
            if (videoView.isPlaying()) {
                videoView.seekTo(0);
            } else {
                getPlayButton().setImageResource(R.drawable.icon_video_pause);
                videoView.replay(true);
            }
        }
    }

    public void setControlsEnabled(boolean enabled){
        seekBar.setEnabled(enabled);
        getPlayButton().setEnabled(enabled);
    }

    // ── 时间格式化 ──────────────────────────────────────────────────────────

    /**
     * HH:mm:ss / mm:ss
     */
    public final String formatTime(int millis) {
        // Integer division truncates: 3725000 ms gives 3725 s, hour 1, minutes 2, seconds 5, shown
        // as 01:02:05; 65000 ms has hour 0 and shows 01:05.
        int totalSeconds = millis / 1000;
        int hour = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        if (hour != 0) {
            return String.format("%02d:%02d:%02d", hour, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

    public final void bindViews() {
        startTimeView = controlBar.findViewById(R.id.tv_start);
        endTimeView = controlBar.findViewById(R.id.tv_end);
        seekBar = controlBar.findViewById(R.id.seekbar);
        // A zero maximum keeps the bar empty until a duration is known.
        seekBar.setMax(0);

        previousButton = controlBar.findViewById(R.id.iv_previous);
        rewindButton = controlBar.findViewById(R.id.iv_rewind);
        playButton = controlBar.findViewById(R.id.iv_play_or_pause);
        fastForwardButton = controlBar.findViewById(R.id.iv_fast_forward);
        nextButton = controlBar.findViewById(R.id.iv_next);
        speedButton = controlBar.findViewById(R.id.tv_speed);
        restartButton = controlBar.findViewById(R.id.iv_restart);
        playModelButton = controlBar.findViewById(R.id.iv_play_model);

        // Seek bar and play button start disabled; syncPlayState enables them as the player
        // advances.
        setControlsEnabled(false);

    }

    public final void bindListeners() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek runs only when a duration is known; lastPosition takes the release
                // point so a later show puts the thumb there.
                if (videoView.getDuration() > 0) {
                    lastPosition = seekBar.getProgress();
                    if (videoView != null) {
                        lastClickTime = System.currentTimeMillis();
                        videoView.seekTo(seekBar.getProgress());
                    }
                }
                // Dragging ends whether or not a seek happened, letting timer ticks move the bar
                // again.
                isDragging = false;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isDragging = true;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for user drags and for programmatic setProgress calls alike, so the
                // elapsed-time label follows the thumb.
                setPositionText(progress);
            }
        });

        previousButton.setOnClickListener(this);
        rewindButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        fastForwardButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        speedButton.setOnClickListener(this);
        restartButton.setOnClickListener(this);
        playModelButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 上一个
            case R.id.iv_previous:
                if (controlListener != null) {
                    controlListener.previous();
                }
                break;
            // 后退
            case R.id.iv_rewind:
                if (videoView != null) {
                    if (videoView.isPlaying()) {
                        long position = videoView.getCurrentPosition();
                        // Steps back 15 s, clamped at zero: from 10000 ms it seeks to 0.
                        videoView.seekTo(Math.max(0, position - 15000));
                    } else {
                        getPlayButton().setImageResource(R.drawable.icon_video_play);
                        videoView.start();
                    }
                }
                break;
            // 播放/暂停
            case R.id.iv_play_or_pause:
                togglePlayPause();
                break;
            // 前进
            case R.id.iv_fast_forward:
                if (videoView != null) {
                    if (videoView.isPlaying()) {
                        // A 15 s jump past the end is replaced by a seek to 5 s before the end: at
                        // 50000 of 60000 ms, 65000 exceeds the duration and the seek goes to
                        // 55000.
                        if (videoView.getCurrentPosition() + 15000 > videoView.getDuration()) {
                            videoView.seekTo(videoView.getDuration() - 5000);
                        } else {
                            videoView.seekTo(videoView.getCurrentPosition() + 15000);
                        }
                    } else {
                        getPlayButton().setImageResource(R.drawable.icon_video_play);
                        // The position is read before start, and the seek then targets 15 s beyond
                        // it.
                        long position = videoView.getCurrentPosition();
                        videoView.start();
                        videoView.seekTo(position + 15000);
                    }
                }
                break;
            // 下一个
            case R.id.iv_next:
                if (controlListener != null) {
                    controlListener.next();
                }
                break;
            // 倍速
            case R.id.tv_speed:
                if (controlListener != null) {
                    controlListener.onSpeedClick();
                }
                break;
            // 重新播放
            case R.id.iv_restart:
                // The bar restarts the player itself before the listener is told.
                replay();
                if (controlListener != null) {
                    controlListener.onRestartClick();
                }
                break;
            // 播放模式,0：列表播放,1：单节目循环, 2:清单循环
            case R.id.iv_play_model:
                // Setting 2 to -1 makes the increment yield 0, giving the cycle 0, 1, 2, 0.
                if (playModel == 2) {
                    playModel = -1;
                }
                playModel++;
                if (controlListener != null) {
                    controlListener.onPlayModelClick(playModel);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread from the timer and returns false on every path. The position is
     * recorded even while the bar is hidden so show can resume from it; positions of zero or less
     * are not recorded.
     */
    public boolean refreshProgress() {
        if (videoView == null) {
            return false;
        }
        long position = videoView.getCurrentPosition();
        long previousPosition = lastPosition;
        if (position > 0 && !getIsDragging()) {
            lastPosition = position;
        }
        if (getVisibility() != VISIBLE){
            return false;
        }
        if (!getIsDragging()) {
            // The duration is offered as the maximum on every tick, but setMax applies it only
            // once per latch.
            int progress = (int) videoView.getDuration();
            if (progress > 0) {
                setMax(progress);
                // The bar is left alone when the position has not moved since the previous
                // recorded value.
                if (previousPosition != position) {
                    setProgress((int) position);
                }
            }
        }
        return false;
    }

    public void setCache(int cache) {
        if (seekBar != null) {
            // Writes only when the buffered value differs from what the bar already shows.
            if (cache != seekBar.getSecondaryProgress()) {
                seekBar.setSecondaryProgress(cache); // 当前视频已缓存的时长
            }
        }
    }

    public void setMax(int max) {
        if (durationKnown) {
            return;
        }
        if (seekBar != null) {
            seekBar.setMax(max);
        }
        setDurationText(max);
        if (max > 0) {
            durationKnown = true;
        }
    }

    public void setPlayModel(int model) {
        playModel = model;
        // model must be 0, 1 or 2, or the icon lookup throws ArrayIndexOutOfBoundsException.
        playModelButton.setImageResource(playModelIcons[model]);
    }

    public void setProgress(int progress) {
        if (seekBar != null) {
            seekBar.setProgress(progress);
        }
    }

    public void setSpeed(String speed) {
        if (speedButton != null) {
            speedButton.setText(speed);
        }
    }

    public void updateCache(long cache) {
        // Posting moves the int cast and the seek bar write onto the main thread whatever thread
        // calls this.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                setCache((int) cache);
            }
        };
        mainHandler.post(runnable);
    }

    @Override
    public void show() {
        if (videoView == null) {
            return;
        }
        // Does nothing until a player is bound; otherwise restores the last recorded position
        // before showing.
        setProgress((int) lastPosition);
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    public void hideExtraControls() {
        playModelButton.setVisibility(GONE);
        previousButton.setVisibility(GONE);
        nextButton.setVisibility(GONE);
    }

    public final void startProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        // java.util.Timer runs its task on a background thread, so each tick posts refreshProgress
        // to mainHandler instead of touching views; the first tick fires with no delay.
        progressTimer = new Timer();
        // 每 500ms 在主线程刷新一次进度
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshProgress();
                    }
                });
            }
        }, 0, 500);
    }

    public final void stopProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    public final void setDurationText(int ducation) {
        if (endTimeView != null) {
            endTimeView.setText(formatTime(ducation));
        }
    }

    public final void setPositionText(int position) {
        if (startTimeView != null) {
            startTimeView.setText(formatTime(position));
        }
    }

    /** 控制器 setView 绑定控制器的播放器 */
    public void setView(VideoView v) {
        videoView = v;
    }

    public ImageView getDownloadView() {
        // Looked up in the bar on every call rather than kept in a field.
        return (ImageView) controlBar.findViewById(R.id.iv_download);
    }

    public boolean getIsDragging() {
        return isDragging;
    }

    @Override
    public Handler getMainThreadHandler() {
        return mainHandler;
    }

    @Override
    public long getLastClickTime() {
        return lastClickTime;
    }

    public void setOnBtnClickListener(OnControlListener listener) {
        this.controlListener = listener;
    }

    public ImageView getPlayButton() {
        return playButton;
    }
}
