package com.galredex.pbook.activity.courseactivity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.galredex.pbook.widget.audiov2.RadioPlayback2Service;

/**
 * Messages of the repeat-read screen: 322 binds to the playback service (not connected yet); 323
 * polls the comment audio every 500 ms and resets its button once the service stops playing.
 */
class RepeatreadHandler extends Handler {
    private final RepeatreadActivity activity;

    RepeatreadHandler(RepeatreadActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 322) {
            activity.bindService(new Intent(activity, RadioPlayback2Service.class), activity.playbackConnection, 0);
        } else if (msg.what == 323) {
            try {
                if (activity.playbackController != null && !activity.playbackController.isPlaying()) {
                    if (activity.cmtRadioBtn != null) {
                        activity.cmtRadioBtn.stopAnimation();
                    }
                } else {
                    sendEmptyMessageDelayed(323, 500L);
                }
            } catch (Exception e) {
                removeMessages(323);
            }
        }
    }
}
