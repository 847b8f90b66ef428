package com.galredex.pbook.activity.courseactivity;

import android.view.View;

/** First header button of the period list: loads the course detail (PeriodDetailCallback opens it). */
class PeriodRightOneListener implements View.OnClickListener {
    private final PeriodlistActivity activity;

    PeriodRightOneListener(PeriodlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestCourseDetail();
    }
}
