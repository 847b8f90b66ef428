/*
 * Turns a tap on a lesson cell into a PeriodlistActivity launch, passing the course id and name
 * held by the activity plus the lesson's own id and picture.
 */
package com.galredex.pbook.activity.courseactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galredex.pbook.bean.course.Lessonlistinfo;

/** A lesson of the grid: opens its period list. */
class LessonItemClickListener implements AdapterView.OnItemClickListener {
    private final LessionlistActivity activity;

    LessonItemClickListener(LessionlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is taken from the adapter view and its type is checked, so a position that maps
        // to no lesson opens nothing.
        Object item = parent.getItemAtPosition(position);
        if (!(item instanceof Lessonlistinfo)) {
            return;
        }
        Lessonlistinfo lesson = (Lessonlistinfo) item;
        Intent intent = new Intent(activity, PeriodlistActivity.class);
        intent.putExtra("courseid", activity.courseId);
        intent.putExtra("coursename", activity.courseName);
        intent.putExtra("lessonid", lesson.getLesson_id());
        intent.putExtra("LESSION_PIC", lesson.getLesson_pic());
        // The trial flag is passed as the string "true" and left out entirely for a full course.
        if (activity.isTrial) {
            intent.putExtra("istry", "true");
        }
        activity.startActivity(intent);
    }
}
