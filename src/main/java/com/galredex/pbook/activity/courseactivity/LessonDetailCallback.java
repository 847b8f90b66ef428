/*
 * Handles the JSON reply of a course detail request made from the lesson list. A null reply shows
 * the network error toast, an unusable answer is dropped, and a good one is stored on the activity
 * before CoursedetailsActivity starts.
 */
package com.galredex.pbook.activity.courseactivity;

import android.content.Intent;

import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.course.Ans4Coursedetails;

import net.HttpClient;

import org.json.JSONObject;

import toast.ToastUtil;

/** Reply of the course detail request of the lesson list: keeps it and opens the course detail. */
class LessonDetailCallback implements HttpClient.Callback {
    private final LessionlistActivity activity;

    LessonDetailCallback(LessionlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject reply) {
        if (reply == null) {
            ToastUtil.show(activity, "网络获取失败，请稍后再试");
            return;
        }
        Ans4Coursedetails answer = JsonManage.getGson().fromJson(reply.toString(), Ans4Coursedetails.class);
        // Only result code "00" with data counts as success, and other codes show no message here,
        // unlike the lesson list reply.
        if (answer == null || !"00".equals(answer.getRlt_code()) || answer.getRlt_data() == null) {
            return;
        }
        activity.courseDetailAnswer = answer;
        Intent intent = new Intent(activity, CoursedetailsActivity.class);
        intent.putExtra("courseid", activity.courseId);
        intent.putExtra("coursename", answer.getRlt_data().getCourse_name());
        activity.startActivity(intent);
    }
}
