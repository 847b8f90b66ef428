package com.galredex.pbook.activity.courseactivity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Hands the flash card screen's delayed messages to its handleMessage. */
class FlashcardHandler extends Handler {
    private final FlashcardActivity activity;

    FlashcardHandler(FlashcardActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.handleMessage(msg);
    }
}
