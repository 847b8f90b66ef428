/*
 * Parses a period list reply into Ans4Periodlist. On result code "00" it keeps the answer, updates
 * periodItems, refreshes the adapter and puts the course name in the header. The mode is fixed at
 * construction, so each request needs its own callback.
 */
package com.galredex.pbook.activity.courseactivity;

import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.course.Ans4Periodlist;

import net.HttpClient;

import org.json.JSONObject;

import app.util2.StringUtil;
import toast.ToastUtil;

/**
 * Reply of the period list request. A load-more reply is appended; any other mode replaces the
 * list. The pull-to-refresh state is ended in every case.
 */
class PeriodListCallback implements HttpClient.Callback {
    private final PeriodlistActivity activity;
    private final int mode;

    PeriodListCallback(PeriodlistActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onResponse(JSONObject reply) {
        // The refresh is ended before any check, so a failed reply still stops the
        // pull-to-refresh.
        if (activity.pullRefreshList != null) {
            activity.pullRefreshList.onRefreshComplete();
        }
        if (reply == null) {
            ToastUtil.show(activity, "网络获取失败，请稍后再试");
            return;
        }
        Ans4Periodlist answer = JsonManage.getGson().fromJson(reply.toString(), Ans4Periodlist.class);
        if (answer == null || !"00".equals(answer.getRlt_code())) {
            // A rlt_msg from the server is preferred; a parse failure or an empty message shows
            // the generic network error.
            String msg = answer != null ? answer.getRlt_msg() : null;
            ToastUtil.show(activity, StringUtil.isNotEmpty(msg) ? msg : "网络获取失败，请稍后再试");
            return;
        }
        activity.periodListAnswer = answer;
        // For example, a page of ten rows followed by a load-more of ten leaves twenty rows, while
        // a reply in any other mode starts again from the new rows only.
        if (mode != activity.MODE_LOAD_MORE) {
            activity.periodItems.clear();
        }
        if (answer.getRlt_data() != null && answer.getRlt_data().getList() != null) {
            activity.periodItems.addAll(answer.getRlt_data().getList());
        }
        activity.periodAdapter.notifyDataSetChanged();
        if (activity.headerText != null && StringUtil.isNotEmpty(activity.courseName)) {
            activity.headerText.setText(activity.courseName);
        }
    }
}
