/*
 * Parses the reply of the lesson list request into Ans4Lessonlist. On result code "00" it keeps
 * the answer on the activity and refills lessonList, which the grid adapter shows.
 */
package com.galredex.pbook.activity.courseactivity;

import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.course.Ans4Lessonlist;

import net.HttpClient;

import org.json.JSONObject;

import app.util2.StringUtil;
import toast.ToastUtil;

/** Reply of the lesson list request: replaces the grid's lessons and ends the pull-to-refresh. */
class LessonListCallback implements HttpClient.Callback {
    private final LessionlistActivity activity;

    LessonListCallback(LessionlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject reply) {
        // The refresh is ended before any check, so a failed reply still stops the
        // pull-to-refresh.
        if (activity.refreshGridView != null) {
            activity.refreshGridView.onRefreshComplete();
        }
        if (reply == null) {
            ToastUtil.show(activity, "网络获取失败，请稍后再试");
            return;
        }
        Ans4Lessonlist answer = JsonManage.getGson().fromJson(reply.toString(), Ans4Lessonlist.class);
        if (answer == null || !"00".equals(answer.getRlt_code())) {
            // The server's own message is shown when present; a parse failure or a blank message
            // falls back to the generic network error text.
            String msg = answer != null ? answer.getRlt_msg() : null;
            ToastUtil.show(activity, StringUtil.isNotEmpty(msg) ? msg : "网络获取失败，请稍后再试");
            return;
        }
        activity.lessonListAnswer = answer;
        // The list is cleared even when the reply holds no lessons, so a successful empty reply
        // empties the grid.
        activity.lessonList.clear();
        if (answer.getRlt_data() != null && answer.getRlt_data().getList() != null) {
            activity.lessonList.addAll(answer.getRlt_data().getList());
        }
        activity.lessonAdapter.notifyDataSetChanged();
    }
}
