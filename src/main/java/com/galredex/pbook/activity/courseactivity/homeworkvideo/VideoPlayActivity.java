/*
 * Shows the video in a VideoView with no built-in controller and drives its own overlay from
 * play-state changes: the progress bar shows while preparing or buffering, and the play icon while
 * paused or finished. Both the overlay tap and the play icon go through togglePlay. The player is
 * paused when the screen leaves the foreground and released when it is destroyed.
 */
package com.galredex.pbook.activity.courseactivity.homeworkvideo;

import android.view.View;

import com.galredex.pbook.common.base.BaseActivity;
import com.galredex.pbook.databinding.ActivityVideoPlayBinding;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Plays a homework video (extra "videoPath"): tap it to pause or go on. Unless the extra
 * "onlyPlay" is set, the video just recorded can be deleted, which answers result 101.
 */
public class VideoPlayActivity extends BaseActivity {

    public static final int RESULT_DELETE = 101;

    public ActivityVideoPlayBinding binding;

    @Override
    public void initLayout() {
        binding = ActivityVideoPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        boolean onlyPlay = getIntent().getBooleanExtra("onlyPlay", false);
        binding.tvDelete.setVisibility(onlyPlay ? View.GONE : View.VISIBLE);
        binding.tvDelete.setOnClickListener(v -> {
            // Only a result code is returned, with no intent data, so the caller has to know which
            // video was shown.
            setResult(RESULT_DELETE);
            finish();
        });
        binding.ivClose.setOnClickListener(v -> finish());
        // With a null controller there are no built-in controls, so the overlay below gives the
        // only feedback.
        binding.video.setVideoController(null);
        binding.video.addOnStateChangeListener(new BaseVideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                binding.pb.setVisibility(playState == VideoView.STATE_PREPARING
                        || playState == VideoView.STATE_BUFFERING ? View.VISIBLE : View.GONE);
                binding.ivPlay.setVisibility(playState == VideoView.STATE_PAUSED
                        || playState == VideoView.STATE_PLAYBACK_COMPLETED ? View.VISIBLE : View.GONE);
            }
        });
        binding.rl.setOnClickListener(v -> togglePlay());
        binding.ivPlay.setOnClickListener(v -> togglePlay());
        binding.video.setUrl(getIntent().getStringExtra("videoPath"));
        binding.video.start();
    }

    private void togglePlay() {
        if (binding.video.isPlaying()) {
            binding.video.pause();
        } else if (binding.video.getCurrentPlayState() == VideoView.STATE_PLAYBACK_COMPLETED) {
            binding.video.replay(true);
        } else {
            binding.video.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The video is only paused here, so coming back keeps its position; the play icon then
        // shows and a tap resumes.
        binding.video.pause();
    }

    @Override
    public void onDestroy() {
        binding.video.release();
        super.onDestroy();
    }
}
