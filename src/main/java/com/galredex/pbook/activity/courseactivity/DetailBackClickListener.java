package com.galredex.pbook.activity.courseactivity;

import android.view.View;

/** Back button of the course detail: closes the screen. */
class DetailBackClickListener implements View.OnClickListener {
    private final CoursedetailsActivity activity;

    DetailBackClickListener(CoursedetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishWithAnimation();
    }
}
