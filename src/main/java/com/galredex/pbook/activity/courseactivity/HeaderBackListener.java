package com.galredex.pbook.activity.courseactivity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

/** Back button of the step page header: leaves the page as the back key does. */
class HeaderBackListener implements View.OnClickListener {
    private final StepageActivity activity;
    private final Intent intent;

    HeaderBackListener(StepageActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(View v) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
