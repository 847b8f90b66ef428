/*
 * Resumes the lesson video when its paused view is touched.
 */
package com.galredex.pbook.activity.courseactivity;

import android.view.MotionEvent;
import android.view.View;

/** Touch on the paused video: playback resumes. */
class PausedCloverTouchListener implements View.OnTouchListener {
    private final Videoplayer4lesson2 activity;

    PausedCloverTouchListener(Videoplayer4lesson2 activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only a down touch while the video is not playing resumes it and shows the playing
        // controls. Returning false leaves the event to other handlers.
        if (event.getAction() == MotionEvent.ACTION_DOWN && !activity.videoView.isPlaying()) {
            activity.videoView.resume();
            activity.showPlayingControls();
        }
        return false;
    }
}
