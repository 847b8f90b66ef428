/*
 * Builds an Intent2SteplistBean from the tapped period plus the course and lesson fields the
 * activity holds. It then starts StepListActivity with the bean under the key "GEC_INTENT_KEY".
 */
package com.galredex.pbook.activity.courseactivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.galredex.pbook.activity.courseactivity.stephome.StepListActivity;
import com.galredex.pbook.bean.activity.intentbean.Intent2SteplistBean;
import com.galredex.pbook.bean.course.Periodlistinfo;

/** A period of the list: opens its step list. */
class PeriodItemClickListener implements AdapterView.OnItemClickListener {
    private final PeriodlistActivity activity;

    PeriodItemClickListener(PeriodlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The pull-to-refresh list may add a header row, so the item is taken from the adapter
        // view rather than indexed in periodItems.
        Object item = parent.getItemAtPosition(position);
        // Any item that is not a Periodlistinfo ends the tap with no screen opened.
        if (!(item instanceof Periodlistinfo)) {
            return;
        }
        Periodlistinfo period = (Periodlistinfo) item;
        Intent2SteplistBean bean = new Intent2SteplistBean();
        bean.courseid = activity.courseId;
        bean.coursename = activity.courseName;
        bean.lessonid = activity.lessonId;
        bean.lessonpic = activity.lessonPic;
        bean.periodid = period.getPeriod_id();
        bean.periodname = period.getPeriod_name();
        bean.period_pic = period.getPeriod_pic();
        // Each period carries its own training id and name, which are copied as they are, null
        // included.
        bean.training_id = period.getTraining_id();
        bean.training_name = period.getTraining_name();
        // istry stays unset for a full course; the trial case uses the string "true", as the
        // lesson list does.
        if (activity.isTrial) {
            bean.istry = "true";
        }
        Intent intent = new Intent(activity, StepListActivity.class);
        intent.putExtra("GEC_INTENT_KEY", bean);
        activity.startActivity(intent);
    }
}
