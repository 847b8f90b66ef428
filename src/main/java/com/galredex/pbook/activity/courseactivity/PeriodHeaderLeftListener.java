package com.galredex.pbook.activity.courseactivity;

import android.view.View;

/** Header back button of the period list: closes the screen. */
class PeriodHeaderLeftListener implements View.OnClickListener {
    private final PeriodlistActivity activity;

    PeriodHeaderLeftListener(PeriodlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishWithAnimation();
    }
}
