/*
 * Plays an exercise's video and manages an overlay control bar that hides itself after a stretch
 * with no interaction. onCreateView reads the ExerciseInfo argument and, when it is present,
 * builds a VideoView inside the container and wires it to the binding's controller. onResume sets
 * the URL and starts playback, onPause pauses it, and onDestroyView cancels the timer and releases
 * the player. One Timer field is shared by the toggle, auto-hide and replay paths, and each path
 * cancels any pending timer before it acts. When playback finishes, a replay overlay stays visible
 * until it is tapped.
 */
package com.galredex.pbook.activity.courseactivity.tflow.exercise.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galredex.pbook.activity.courseactivity.videointeractive.bean.ExerciseInfo;
import com.galredex.pbook.databinding.FragmentExercise4Binding;
import com.galredex.pbook.util.IGxtConstants;

import java.util.Timer;
import java.util.TimerTask;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 题型12: 视频版
 */
public class ExerciseType12Fragment extends ExerciseBaseFragment implements IGxtConstants, BaseVideoView.OnStateChangeListener {

    /**
     * Null from onDestroyView until the next onCreateView, which is why the timer code checks it
     * before touching views.
     */
    public FragmentExercise4Binding binding;

    public ExerciseActivity activity;
    public ExerciseInfo exerciseInfo;

    /**
     * Created only when the ExerciseInfo argument exists; otherwise it stays null, and
     * startPlayback and onPause do nothing.
     */
    public VideoView videoView = null;
    /**
     * Each of scheduleAutoHide, toggleController and showReplayOverlay cancels and nulls this
     * before acting, so an older countdown is dropped when a newer action starts.
     */
    public Timer timer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentExercise4Binding.inflate(inflater, container, false);
        activity = (ExerciseActivity) getActivity();

        readArguments();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The Timer's background thread keeps running until it is cancelled, so it is stopped here
        // along with releasing the player.
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (videoView != null) {
            videoView.release();
        }
        videoView = null;
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // setUrl and start run on every resume, not only the first one.
        startPlayback();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * Stops the auto-hide countdown so the controller and replay view stay on screen until the
     * user taps replay.
     */
    public final void showReplayOverlay() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        binding.videoController.show();
        binding.replayView.setVisibility(View.VISIBLE);
        binding.replayView.setOnClickListener(v -> {
            binding.replayView.setVisibility(View.GONE);
            binding.videoController.replay();
            // 记录最近一次操作时间
            binding.videoController.lastActionTime = System.currentTimeMillis() - 100;
            scheduleAutoHide();
        });
    }

    /**
     * Polls instead of hiding on a fixed delay. Every 5000 ms the task compares now with
     * lastActionTime. If the user acted within the last 5 s, it reschedules; otherwise it hides.
     * Example: an action 3 s into a window leaves 2 s elapsed at the check, so another 5 s wait
     * starts.
     */
    public final void scheduleAutoHide() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // run executes on the Timer thread, so view changes are posted to the controller's
                // main-thread handler. binding is checked again there because the view may be
                // destroyed before the post runs.
                if (binding != null) {
                    // 5 秒内无操作则隐藏控制栏，否则继续等待
                    if (System.currentTimeMillis() - binding.videoController.lastActionTime > 5000L) {
                        binding.videoController.getMainThreadHandler().post(this::hideControls);
                    } else {
                        binding.videoController.getMainThreadHandler().post(() -> {
                            if (binding != null) {
                                scheduleAutoHide();
                            }
                        });
                    }
                }
            }

            private void hideControls() {
                if (binding == null) {
                    return;
                }
                binding.videoController.hide();
                binding.replayView.setVisibility(View.GONE);
            }
        }, 5000L);
    }

    public final void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            exerciseInfo = (ExerciseInfo) args.getSerializable("ExerciseInfo");
        }

        if (exerciseInfo == null) {
            return;
        }

        initVideoPlayer();
    }

    public final void initVideoPlayer() {

        binding.clickView.setOnClickListener(this::onToggleClicked);

        videoView = new VideoView(activity);
        // No player-side controller is attached; the binding's own controller drives the player
        // through setMediaPlayerControl below.
        videoView.setVideoController(null);
        videoView.addOnStateChangeListener(this);
        binding.videoContainer.addView(videoView);

        binding.videoController.setMediaPlayerControl(videoView);
        binding.videoController.fragment = this;
        // Starts hidden; only toggleController and showReplayOverlay show it.
        binding.videoController.hide();
    }

    public void toggleController() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Hiding also hides the replay view. Showing starts a fresh auto-hide countdown.
        if (binding.videoController.getVisibility() == View.VISIBLE) {
            binding.videoController.hide();
            binding.replayView.setVisibility(View.GONE);
        } else {
            binding.videoController.show();
            scheduleAutoHide();
        }
    }

    public void startPlayback() {
        if (videoView == null) {
            return;
        }
        // exerciseInfo is non-null here, because videoView is created only after the null check in
        // readArguments.
        videoView.setUrl(exerciseInfo.getResources());
        videoView.start();
    }

    private void onToggleClicked(View v) {
        toggleController();
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Each play-state change refreshes the controller; player-state changes are ignored.
        binding.videoController.refreshState();
    }

    public void onPlaybackFinished() {
        showReplayOverlay();
    }

}
