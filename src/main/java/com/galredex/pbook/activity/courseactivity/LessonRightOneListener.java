package com.galredex.pbook.activity.courseactivity;

import android.view.View;

/** First header button of the lesson list: loads the course detail (LessonDetailCallback opens it). */
class LessonRightOneListener implements View.OnClickListener {
    private final LessionlistActivity activity;

    LessonRightOneListener(LessionlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestCourseDetail();
    }
}
