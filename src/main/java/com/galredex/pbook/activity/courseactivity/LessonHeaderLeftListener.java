package com.galredex.pbook.activity.courseactivity;

import android.view.View;

/** Header back button of the lesson list: closes the screen. */
class LessonHeaderLeftListener implements View.OnClickListener {
    private final LessionlistActivity activity;

    LessonHeaderLeftListener(LessionlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishWithAnimation();
    }
}
