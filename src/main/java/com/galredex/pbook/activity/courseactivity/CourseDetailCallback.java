/*
 * Parses the course detail JSON with Gson into Ans4Coursedetails, stores it on the activity and
 * redraws the course. A null reply, a code other than "00" or missing data shows the server
 * message or a default toast instead.
 */
package com.galredex.pbook.activity.courseactivity;

import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.course.Ans4Coursedetails;

import net.HttpClient;

import org.json.JSONObject;

import app.util2.StringUtil;
import toast.ToastUtil;

/** Reply of the course detail request: keeps it and draws the course. */
class CourseDetailCallback implements HttpClient.Callback {
    private final CoursedetailsActivity activity;

    CourseDetailCallback(CoursedetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject reply) {
        if (reply == null) {
            ToastUtil.show(activity, "网络获取失败，请稍后再试");
            return;
        }
        Ans4Coursedetails answer = JsonManage.getGson().fromJson(reply.toString(), Ans4Coursedetails.class);
        if (answer == null || !"00".equals(answer.getRlt_code()) || answer.getRlt_data() == null) {
            String msg = answer != null ? answer.getRlt_msg() : null;
            ToastUtil.show(activity, StringUtil.isNotEmpty(msg) ? msg : "网络获取失败，请稍后再试");
            return;
        }
        // Stored before binding; BuyClickListener ignores taps until this is set.
        activity.detailResponse = answer;
        activity.bindCourseDetail();
        // A package chosen before the reply arrived gets its price redrawn now that the detail is
        // loaded.
        if (activity.selectedPackage != null) {
            activity.updatePriceDisplay();
        }
    }
}
