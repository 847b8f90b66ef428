package com.galredex.pbook.activity.courseactivity;

import android.view.View;

/** Next button of the point-read page: the pictures slide out and the next group shows. */
class NextClickListener implements View.OnClickListener {
    private final EnglishPointReadActivity activity;

    NextClickListener(EnglishPointReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.slideFirstOut(true);
        activity.screenHelper.next();
    }
}
