/*
 * A control bar over a VideoView: each button, the seek bar, show() and replay() stamp
 * lastActionTime and then act on the player given to setMediaPlayerControl, and refreshState or
 * showProgress redraws the icon, bar and times from the player's state. Until a player is set, the
 * buttons only stamp the time. A Runnable on the main Handler redraws the progress every 500 ms
 * once resume() starts it, and stops on detach. At the video's end the completion goes to the
 * teaching flow's page if fragment is set, else to host.
 */
package com.galredex.pbook.activity.courseactivity.videointeractive.customer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.galredex.pbook.R;
import com.galredex.pbook.activity.courseactivity.tflow.exercise.ui.ExerciseType12Fragment;
import com.galredex.pbook.activity.courseactivity.videointeractive.ui.InteractiveVideoActivity;
import com.galredex.pbook.databinding.LayoutVideoBarBinding;

import java.util.List;
import java.util.Locale;

import exercise.ExerciseBundle;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * The control bar of the interactive video (layout_video_bar): play/pause, 10 s back and forth,
 * the progress with the played and total time, and the speed. lastActionTime is when the user
 * last used it (the host hides it 5 s later).
 */
public class VideoController extends RelativeLayout {

    public interface OnSpeedClickListener {
        void onSpeedClick(float speed);
    }

    /**
     * Ten seconds, in the milliseconds the player seeks in.
     */
    private static final long STEP_MILLIS = 10_000;

    public InteractiveVideoActivity host;
    /** The page that uses the bar inside a teaching flow (instead of host). */
    public ExerciseType12Fragment fragment;
    public long lastActionTime;

    private final LayoutVideoBarBinding binding;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself, so it runs until its callbacks are removed by resume() or
     * onDetachedFromWindow.
     */
    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            showProgress();
            mainHandler.postDelayed(this, 500);
        }
    };
    private VideoView player;
    private List<ExerciseBundle> bundles;
    private OnSpeedClickListener speedClickListener;

    public VideoController(Context context) {
        this(context, null);
    }

    public VideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = LayoutVideoBarBinding.inflate(LayoutInflater.from(context), this, true);
        binding.speedText.setVisibility(GONE); // (shown by setOnSpeedClickListener: the teaching flow's page has no speed)
        binding.mp11Layout.setOnClickListener(v -> {
            touched();
            if (player == null) return;
            // The icon is then drawn from the player's new state by refreshState.
            if (player.isPlaying()) player.pause(); else player.start();
            refreshState();
        });
        binding.rewindIcon.setOnClickListener(v -> seekBy(-STEP_MILLIS));
        binding.fastForwardIcon.setOnClickListener(v -> seekBy(STEP_MILLIS));
        binding.speedText.setOnClickListener(v -> {
            touched();
            if (speedClickListener != null && player != null) {
                speedClickListener.onSpeedClick(player.getSpeed());
            }
        });
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only a drag by the user seeks; progress set by showProgress comes back with
                // fromUser false and does not seek again. Progress 250 of a max of 1000 on a 120
                // 000 ms video seeks to 30 000 ms.
                if (fromUser && player != null) {
                    touched();
                    player.seekTo(player.getDuration() * progress / seekBar.getMax());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setMediaPlayerControl(VideoView player) {
        this.player = player;
        // At the video's end the teaching flow's page offers its replay; the interactive video shows its
        // controls with its restart.
        player.addOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // Other state changes are ignored; fragment is used if both it and host are set.
                if (playState != VideoView.STATE_PLAYBACK_COMPLETED) return;
                if (fragment != null) fragment.onPlaybackFinished();
                else if (host != null) host.onControlsRequested();
            }
        });
    }

    /** The exercises of the video. */
    public void setData(List<ExerciseBundle> bundles) {
        this.bundles = bundles;
    }

    public void setOnSpeedClickListener(OnSpeedClickListener listener) {
        speedClickListener = listener;
        binding.speedText.setVisibility(VISIBLE);
    }

    public void setSpeed(String speedText) {
        binding.speedText.setText(speedText);
    }

    public Handler getMainThreadHandler() {
        return mainHandler;
    }

    public void show() {
        setVisibility(VISIBLE);
        touched();
        refreshState();
    }

    public void hide() {
        setVisibility(GONE);
    }

    /** Keeps the progress going (after the screen came back). */
    public void resume() {
        // Removing first keeps a second resume() from running two tickers at once.
        mainHandler.removeCallbacks(progressTicker);
        mainHandler.post(progressTicker);
    }

    public void replay() {
        touched();
        if (player != null) {
            player.replay(true);
        }
        refreshState();
    }

    /** Shows play or pause as the player now is. */
    public void refreshState() {
        // With no player the play icon is shown.
        boolean playing = player != null && player.isPlaying();
        binding.img11.setImageResource(playing ? R.drawable.video_stop : R.drawable.video_play);
        showProgress();
    }

    private void seekBy(long millis) {
        touched();
        if (player == null) return;
        // The target is clamped to 0 and the duration: at 5000 ms, back 10 s seeks to 0; at 55 000
        // of 60 000 ms, forward seeks to 60 000.
        long target = Math.max(0, Math.min(player.getDuration(), player.getCurrentPosition() + millis));
        player.seekTo(target);
        showProgress();
    }

    private void showProgress() {
        if (player == null) return;
        long duration = player.getDuration();
        long position = player.getCurrentPosition();
        // Before the duration is known (0) the bar is left as it is, while the times are still
        // written.
        if (duration > 0) {
            // Multiplying before dividing keeps the fraction: 30 000 of 120 000 ms with a max of
            // 1000 gives 250.
            binding.seekBar.setProgress((int) (position * binding.seekBar.getMax() / duration));
        }
        binding.txt11Text.setText(format(position));
        binding.txt2Text.setText(format(duration));
    }

    private void touched() {
        lastActionTime = System.currentTimeMillis();
    }

    private static String format(long millis) {
        // Minutes are not wrapped into hours: 125 000 ms shows 02:05, 3 725 000 ms shows 62:05.
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mainHandler.removeCallbacks(progressTicker);
    }
}
