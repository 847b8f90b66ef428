/*
 * Starts the lesson list for the detail page's course and marks it as a trial, reading the course
 * id and name from the activity at click time rather than when the listener is built.
 */
package com.galredex.pbook.activity.courseactivity;

import android.content.Intent;
import android.view.View;

/** Try button of the course detail: opens the course's lessons in trial mode. */
class TryClickListener implements View.OnClickListener {
    private final CoursedetailsActivity activity;

    TryClickListener(CoursedetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, LessionlistActivity.class);
        intent.putExtra("courseid", activity.courseId);
        intent.putExtra("coursename", activity.courseName);
        // The flag is the string "true", not a boolean extra, so it has to be read as a string.
        intent.putExtra("istry", "true");
        activity.startActivity(intent);
    }
}
