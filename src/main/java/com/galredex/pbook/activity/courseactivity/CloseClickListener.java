package com.galredex.pbook.activity.courseactivity;

import android.app.Activity;
import android.view.View;

/** Close button of the flash card and point-read screens: leaves the screen. */
class CloseClickListener implements View.OnClickListener {
    private final Activity activity;

    CloseClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
