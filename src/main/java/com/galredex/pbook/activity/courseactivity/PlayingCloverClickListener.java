package com.galredex.pbook.activity.courseactivity;

import android.view.View;

/** Tap on the playing video: shows the controls (they hide again after a while) or hides them. */
class PlayingCloverClickListener implements View.OnClickListener {
    private final Videoplayer4lesson2 activity;

    PlayingCloverClickListener(Videoplayer4lesson2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.controlLayout.getVisibility() == View.VISIBLE) {
            activity.handler.removeMessages(activity.MSG_HIDE_SYSTEM_BAR);
            activity.handler.sendEmptyMessage(activity.MSG_HIDE_SYSTEM_BAR);
        } else {
            activity.showPlayingControls();
        }
    }
}
