package com.galredex.pbook.activity.courseactivity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Progress tick of the step page (MSG_NEXT_UPDATE): refreshes the playing button, then the next. */
class ProgressHandler2 extends Handler {
    private final StepageActivity activity;

    ProgressHandler2(StepageActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == StepageActivity.MSG_NEXT_UPDATE) {
            activity.updateRadioProgress();
            activity.scheduleNextUpdate();
        }
    }
}
