/*
 * Builds a vertical playback control bar for a VideoView that is passed in through setView, and
 * reports navigation, speed, play-mode and restart taps to a PlayControlListener.
 * onPlayStateChanged reads the player state and posts matching button, seek-bar and time-text
 * updates to a main-thread Handler. On playing it starts a Timer, and on idle, error or completion
 * it cancels it; each tick posts updateProgress back to the main thread. updateProgress stores the
 * latest position and, while the bar is visible and not being dragged, sets the seek bar maximum
 * through setMax and moves the progress. Dragging the seek bar sets isDragging so ticks leave the
 * bar alone, and releasing it seeks the video.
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

public class VerticalVideoControllerView extends ConstraintLayout implements View.OnClickListener, ControllerView {

    public ConstraintLayout controlBar;
    public TextView tv_start, tv_end, tv_speed;
    public ImageView iv_previous, iv_rewind, iv_play, iv_fast_forward, iv_next, iv_restart, iv_play_model;
    public SeekBar seekBar;
    public Context context;
    /**
     * Icons indexed directly by playModel, so setPlayModel accepts only 0, 1 or 2; the play-model
     * button cycles through exactly these values.
     */
    public final int[] playModelIcons = {R.drawable.icon_queue_play, R.drawable.icon_loop, R.drawable.icon_list_loop};

    /**
     * Every constructor calls initView after super, so child views and listeners exist as soon as
     * construction ends.
     */
    public VerticalVideoControllerView(Context context) {
        super(context);
        initView(context);
    }

    public VerticalVideoControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VerticalVideoControllerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * True from onStartTrackingTouch until onStopTrackingTouch; updateProgress reads it to avoid
     * overwriting the thumb the user is moving.
     */
    public boolean isDragging = false;
    public PlayControlListener listener;

    /**
     * Callbacks fired from onClick; with no listener set, these taps do nothing apart from the
     * local replay on restart.
     */
    public interface PlayControlListener {
        void previous();

        void next();

        void onPlayModelClick(int playModel);

        void onRestartClick();

        void onSpeedClick();
    }

    public ImageView getDownloadView() {
        // Looked up in controlBar on each call rather than kept in a field.
        return controlBar.findViewById(R.id.iv_download);
    }

    /**
     * 是否正在拖动进度条
     */
    public boolean getIsDragging() {
        return isDragging;
    }


    public void onPlayStateChanged() {
        // The state is read once, before posting, so the posted update reflects the state at call
        // time; clearing durationSet lets the next setMax apply a new duration.
        int playState = videoView.getCurrentPlayState();
        durationSet = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                switch (playState) {
                    // Idle or error stops the progress timer and disables seeking but keeps the
                    // play button usable, showing whatever position and duration the player
                    // reports.
                    case VideoView.STATE_IDLE:
                    case VideoView.STATE_ERROR:
                        cancelProgressTimer();
                        getPlayButton().setEnabled(true);
                        getPlayButton().setImageResource(R.drawable.icon_video_play_v);
                        seekBar.setEnabled(false);
                        setCurrentTimeText(null == videoView ? 0 : (int) videoView.getCurrentPosition());
                        setTotalTimeText(null == videoView ? 0 : (int) videoView.getDuration());
                        break;
                    case VideoView.STATE_PREPARING:
                        getPlayButton().setEnabled(false);
                        seekBar.setEnabled(false);
                        break;
                    case VideoView.STATE_PREPARED:
                        getPlayButton().setEnabled(true);
                        getPlayButton().setImageResource(R.drawable.icon_video_play_v);
                        seekBar.setEnabled(true);
                        setTotalTimeText(null == videoView ? 0 : (int) videoView.getDuration());
                        // The maximum is in milliseconds, the same unit as getCurrentPosition, so
                        // a 90,000 ms video gives a max of 90000.
                        seekBar.setMax((int) videoView.getDuration());
                        break;
                    case VideoView.STATE_PLAYING:
                        startProgressTimer();
                        seekBar.setEnabled(true);
                        getPlayButton().setEnabled(true);
                        getPlayButton().setImageResource(R.drawable.icon_video_play_v);
                        break;
                    case VideoView.STATE_PAUSED:
                        // The timer is not cancelled here, so ticks keep calling updateProgress
                        // while paused.
                        getPlayButton().setEnabled(true);
                        getPlayButton().setImageResource(R.drawable.icon_video_pause_v);
                        break;
                    case VideoView.STATE_PLAYBACK_COMPLETED:
                        cancelProgressTimer();
                        // On completion the bar is filled to its maximum and frozen until the
                        // state changes.
                        seekBar.setProgress(seekBar.getMax());
                        seekBar.setEnabled(false);
                        getPlayButton().setEnabled(true);
                        getPlayButton().setImageResource(R.drawable.icon_video_play_v);
                        break;
                }
            }
        });

    }

    public final void togglePlayPause() {
        // Every user action records lastClickTime, which is exposed through getLastClickTime.
        lastClickTime = System.currentTimeMillis();
        if (null != videoView) {
            if (videoView.isPlaying()) {
                getPlayButton().setImageResource(R.drawable.icon_video_pause_v);
                videoView.pause();
            } else {
                getPlayButton().setImageResource(R.drawable.icon_video_play_v);
                videoView.start();
            }
        }
    }

    public void replay() {
        lastClickTime = System.currentTimeMillis();
        if (null != videoView) {
            // While playing, restart only seeks to 0; otherwise it calls replay(true) on the
            // player.
            if (videoView.isPlaying()) {
                videoView.seekTo(0);
            } else {
                getPlayButton().setImageResource(R.drawable.icon_video_pause_v);
                videoView.replay(true);
            }
        }
    }

    public void setControlsEnabled(boolean enable) {
        seekBar.setEnabled(enable);
        getPlayButton().setEnabled(enable);
    }

    /**
     * 格式化播放时间
     */
    public final String formatTime(int timeMs) {
        // Integer division truncates, so 3,725,000 ms gives 3725 s, which is 1 h, 2 min and 5 s,
        // shown as "01:02:05"; 65,000 ms has zero hours and shows "01:05".
        int totalSeconds = timeMs / 1000;
        int hours = totalSeconds / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;
        if (hours != 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

    public final void initView(Context context) {
        // The order matters: findViews fills the fields that bindListeners attaches to.
        this.context = context;
        // With a null root the inflated bar gets no layout params from XML, so match-parent width
        // and wrap-content height are set explicitly before it is added.
        controlBar = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.layout_video_control_bar_v, null);
        ConstraintLayout.LayoutParams constraintLayoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        controlBar.setLayoutParams(constraintLayoutParams);
        addView(controlBar);
        findViews();
        bindListeners();
    }

    public final void findViews() {
        tv_start = controlBar.findViewById(R.id.tv_start);
        tv_end = controlBar.findViewById(R.id.tv_end);
        seekBar = controlBar.findViewById(R.id.seekbar);
        // The max stays 0 and the controls stay disabled until the player reports prepared or
        // playing.
        seekBar.setMax(0);
        iv_previous = controlBar.findViewById(R.id.iv_previous);
        iv_rewind = controlBar.findViewById(R.id.iv_rewind);
        iv_play = controlBar.findViewById(R.id.iv_play_or_pause);
        iv_fast_forward = controlBar.findViewById(R.id.iv_fast_forward);
        iv_next = controlBar.findViewById(R.id.iv_next);
        tv_speed = controlBar.findViewById(R.id.tv_speed);
        iv_restart = controlBar.findViewById(R.id.iv_restart);
        iv_play_model = controlBar.findViewById(R.id.iv_play_model);
        setControlsEnabled(false);
    }

    public final void bindListeners() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for programmatic setProgress as well as drags, so the elapsed-time text
                // follows timer ticks too.
                setCurrentTimeText(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isDragging = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                long duration = videoView.getDuration();
                // A seek happens only once a positive duration is known; lastPlayPosition takes
                // the dropped position so a later show() restores the thumb there.
                if (duration > 0) {
                    int newPosition = seekBar.getProgress();
                    lastPlayPosition = seekBar.getProgress();
                    if (null != videoView) {
                        lastClickTime = System.currentTimeMillis();
                        videoView.seekTo(newPosition);
                    }
                }
                // Cleared whether or not a seek happened, so timer updates resume either way.
                isDragging = false;
            }
        });
        iv_previous.setOnClickListener(this);
        iv_rewind.setOnClickListener(this);
        iv_play.setOnClickListener(this);
        iv_fast_forward.setOnClickListener(this);
        iv_next.setOnClickListener(this);
        tv_speed.setOnClickListener(this);
        iv_restart.setOnClickListener(this);
        iv_play_model.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.iv_previous: {
                if (listener != null) {
                    listener.previous();
                }
                break;
            }
            case R.id.iv_rewind:
                // When playing, it jumps back 15 s clamped at 0, so 40,000 ms becomes 25,000 and
                // 10,000 becomes 0; when not playing, the tap only starts playback.
                if (null != videoView) {
                    if (videoView.isPlaying()) {
                        long position = videoView.getCurrentPosition();
                        videoView.seekTo(Math.max(0, position - 15000));
                    } else {
                        getPlayButton().setImageResource(R.drawable.icon_video_play_v);
                        videoView.start();
                    }
                }
                break;
            case R.id.iv_play_or_pause:
                togglePlayPause();
                break;
            case R.id.iv_fast_forward:
                if (null != videoView) {
                    if (videoView.isPlaying()) {
                        // Near the end it lands 5 s before the end instead: duration 100,000 at
                        // 90,000 gives 105,000, which is past the end, so it seeks to 95,000.
                        if (videoView.getCurrentPosition() + 15000 > videoView.getDuration()) {
                            videoView.seekTo(videoView.getDuration() - 5000);
                        } else {
                            videoView.seekTo(videoView.getCurrentPosition() + 15000);
                        }
                    } else {
                        // When not playing, it starts playback and jumps 15 s past the position
                        // read before start.
                        getPlayButton().setImageResource(R.drawable.icon_video_play_v);
                        long position = videoView.getCurrentPosition();
                        videoView.start();
                        videoView.seekTo(position + 15000);
                    }
                }
                break;
            case R.id.iv_next:
                if (listener != null) {
                    listener.next();
                }
                break;
            case R.id.tv_speed:
                if (listener != null) {
                    listener.onSpeedClick();
                }
                break;
            case R.id.iv_play_model: {
                // The value cycles 0→1→2→0: at 2 the field is set to -1 so the pre-increment
                // yields 0. The local variable holds the new value, and the icon is left unchanged
                // here.
                if (playModel == 2) {
                    playModel = -1;
                }
                int playModel = ++this.playModel;
                if (listener != null) {
                    listener.onPlayModelClick(playModel);
                }
                break;
            }
            case R.id.iv_restart: {
                // Restart replays locally first, then notifies the listener.
                replay();
                if (listener != null) {
                    listener.onRestartClick();
                }
                break;
            }
        }
    }


    @Override
    public void show() {
        // Nothing is shown before setView. The bar is restored from lastPlayPosition because
        // updateProgress stops moving it while hidden.
        if (videoView == null) {
            return;
        }
        setProgress((int) lastPlayPosition);
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    public int playModel = 0;

    public ImageView getPlayButton() {
        return iv_play;
    }

    public void setOnBtnClickListener(PlayControlListener listener) {
        this.listener = listener;
    }

    /**
     * Guards setMax so the duration is applied once per play state; onPlayStateChanged resets it.
     */
    public boolean durationSet = false;

    public void hideExtraButtons() {
        // INVISIBLE keeps each button's layout space, and disabling them as well blocks clicks.
        iv_play_model.setVisibility(INVISIBLE);
        iv_previous.setVisibility(INVISIBLE);
        iv_next.setVisibility(INVISIBLE);
        // Their words hide with them (and keep their space too).
        for (int word : new int[]{R.id.word_iv_play_model, R.id.word_iv_previous, R.id.word_iv_next}) controlBar.findViewById(word).setVisibility(INVISIBLE);
        iv_play_model.setEnabled(false);
        iv_previous.setEnabled(false);
        iv_next.setEnabled(false);
    }

    public void setCache(int cache) {
        if (seekBar != null) {
            // The secondary (buffered) progress is written only when it changes.
            if (cache != seekBar.getSecondaryProgress()) {
                seekBar.setSecondaryProgress(cache);
            }
        }
    }

    public void setMax(int d) {
        //仅设置一次
        if (durationSet) {
            return;
        }
        if (seekBar != null) {
            seekBar.setMax(d);
        }
        setTotalTimeText(d);
        if (d > 0) {
            durationSet = true;
        }
    }

    public void setPlayModel(int playModel) {
        this.playModel = playModel;
        // The index is taken as given; values outside 0 to 2 fall outside playModelIcons.
        iv_play_model.setImageResource(playModelIcons[playModel]);
    }

    public void setProgress(int p) {
        if (seekBar != null) {
            seekBar.setProgress(p);
        }
    }

    public void setSpeed(String speed) {
        if (tv_speed != null) {
            tv_speed.setText(speed);
        }
    }

    public VideoView videoView;

    public long lastPlayPosition = 0;
    public long lastClickTime = 0;

    @Override
    public long getLastClickTime() {
        return lastClickTime;
    }

    @Override
    public Handler getMainThreadHandler() {
        return mainHandler;
    }

    public Timer progressTimer;

    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public boolean updateProgress() {
        // Runs on the main thread through the timer's post, and returns false on every path.
        if (null == videoView) {
            return false;
        }
        long currentPosition = videoView.getCurrentPosition();
        long lastPosition = this.lastPlayPosition;
        // The position is recorded even while the bar is hidden, which is what show() restores; a
        // position of 0 or an active drag keeps the old value.
        if (currentPosition > 0 && !getIsDragging()) {
            this.lastPlayPosition = currentPosition;
        }
        if (getVisibility() != VISIBLE) {
            return false;
        }
        if (!getIsDragging()) {
            int duration = (int) videoView.getDuration();
            if (duration > 0) {
                setMax(duration);
                // The thumb is moved only when the position differs from the one recorded on the
                // previous tick.
                if (lastPosition != currentPosition) {
                    setProgress((int) currentPosition);
                }
            }
        }

        return false;
    }

    public void setView(VideoView videoView) {
        // Required before show, playback buttons or updateProgress have any effect.
        this.videoView = videoView;
    }

    public void updateCache(long position) {
        // The update is posted so it can be called from any thread; the position is narrowed to
        // int for the seek bar.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                setCache((int) position);
            }
        });
    }


    public final void startProgressTimer() {
        // Any running timer is cancelled first, so at most one timer ticks at a time.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        progressTimer = new Timer();
        // The first tick runs immediately, then every 500 ms on the Timer thread. Each tick only
        // posts work, so views are touched on the main thread only.
        progressTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateProgress();
                    }
                });
            }
        }, 0, 500);
    }


    public final void cancelProgressTimer() {
        // The field is nulled so a later startProgressTimer creates a fresh Timer.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
    }

    public final void setTotalTimeText(int time) {
        // Both text setters skip the write when the views have not been found.
        if (tv_end != null) {
            tv_end.setText(formatTime(time));
        }
    }

    public final void setCurrentTimeText(int time) {
        if (tv_start != null) {
            tv_start.setText(formatTime(time));
        }
    }
}
