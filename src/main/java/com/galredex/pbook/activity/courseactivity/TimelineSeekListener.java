package com.galredex.pbook.activity.courseactivity;

import android.widget.SeekBar;

import com.galredex.pbook.service.RadioService;

/**
 * Timeline of the lesson video player: playback pauses while the thumb is dragged and resumes
 * when it is let go.
 */
class TimelineSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final Videoplayer4lesson2 activity;
    private StepageActivity stepageActivity;
    private boolean needResume;

    TimelineSeekListener(Videoplayer4lesson2 activity) {
        this.activity = activity;
    }

    /** Timeline of an audio model on the step page: letting go seeks the playing audio there. */
    TimelineSeekListener(StepageActivity stepageActivity) {
        this.activity = null;
        this.stepageActivity = stepageActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (stepageActivity != null) {
            return;
        }
        needResume = activity.videoView.isPlaying();
        if (needResume) {
            activity.videoView.pause();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (stepageActivity != null) {
            try {
                if (stepageActivity.radioBinder instanceof RadioService) {
                    ((RadioService) stepageActivity.radioBinder).seekTo(seekBar.getProgress());
                }
            } catch (Exception e) {
                // service gone: nothing to seek
            }
            return;
        }
        activity.videoView.seekTo(seekBar.getProgress());
        if (needResume) {
            activity.videoView.resume();
            activity.showPlayingControls();
        }
    }
}
