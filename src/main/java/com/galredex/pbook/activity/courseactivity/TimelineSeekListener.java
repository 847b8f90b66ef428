package com.galredex.pbook.activity.courseactivity;

import android.widget.SeekBar;

/**
 * Timeline of the lesson video player: playback pauses while the thumb is dragged and resumes
 * when it is let go.
 */
class TimelineSeekListener implements SeekBar.OnSeekBarChangeListener {
    private final Videoplayer4lesson2 activity;
    private boolean needResume;

    TimelineSeekListener(Videoplayer4lesson2 activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        needResume = activity.videoView.isPlaying();
        if (needResume) {
            activity.videoView.pause();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (needResume) {
            activity.videoView.resume();
            activity.showPlayingControls();
        }
    }
}
