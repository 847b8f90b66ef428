package com.galredex.pbook.activity.courseactivity;

import android.os.Message;
import android.view.View;

/** Second header button of the period list: loads the list again. */
class PeriodRightTwoListener implements View.OnClickListener {
    private final PeriodlistActivity activity;

    PeriodRightTwoListener(PeriodlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Message msg = new Message();
        msg.what = 0;
        msg.arg1 = 0;
        activity.handleMessage(msg);
    }
}
