package com.galredex.pbook.activity.courseactivity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Messages of the lesson video player: progress refresh, prepared (size the view and show the
 * playing controls), completion (back to the start state) and hiding the controls.
 */
class PlayerHandler extends Handler {
    private final Videoplayer4lesson2 activity;

    PlayerHandler(Videoplayer4lesson2 activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == activity.MSG_REFRESH_PROGRESS) {
            activity.updateProgress(0);
            activity.refreshProgress();
        } else if (msg.what == activity.MSG_REFRESH_PLAY) {
            activity.resizeVideoView();
            activity.showPlayingControls();
        } else if (msg.what == activity.MSG_REFRESH_COMPLETION) {
            activity.showStartState();
        } else if (msg.what == activity.MSG_HIDE_SYSTEM_BAR) {
            activity.titleLayout.setVisibility(View.GONE);
            activity.controlLayout.setVisibility(View.GONE);
        }
    }
}
