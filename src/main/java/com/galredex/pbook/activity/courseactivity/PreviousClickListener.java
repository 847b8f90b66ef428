package com.galredex.pbook.activity.courseactivity;

import android.view.View;

/** Previous button of the point-read page: the pictures slide out and the previous group shows. */
class PreviousClickListener implements View.OnClickListener {
    private final EnglishPointReadActivity activity;

    PreviousClickListener(EnglishPointReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.slideFirstOut(false);
        activity.screenHelper.previous();
    }
}
