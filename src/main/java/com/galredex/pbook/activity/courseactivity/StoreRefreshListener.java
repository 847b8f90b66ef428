/*
 * Turns a homework-state reply into the repeat-read status area. onSuccess parses the reply and
 * passes it to the static show, which also accepts an answer parsed elsewhere. show keeps the
 * answer on the activity, hides the teacher block, then picks the status text from the status
 * code.
 */
package com.galredex.pbook.activity.courseactivity;

import android.view.View;

import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.course.Ans4Gethomework;
import com.galredex.pbook.bean.course.GethomeworkRltData;
import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * Answer of "/course/gethomework.json" on the repeat-read screen: the homework's state shows in
 * the status line; a reviewed homework ("4") shows the teacher's name, comment and time.
 */
class StoreRefreshListener extends AsyncHttpResponseHandler {
    private final RepeatreadActivity activity;
    private final String stepId;
    private final String courseId;

    StoreRefreshListener(RepeatreadActivity activity, String stepId, String courseId) {
        this.activity = activity;
        this.stepId = stepId;
        this.courseId = courseId;
    }

    @Override
    public void onSuccess(String content) {
        show(activity, JsonManage.getResultFromJson(content, Ans4Gethomework.class));
    }

    static void show(RepeatreadActivity activity, Ans4Gethomework answer) {
        // A failed or empty answer leaves the previous status text and teacher block as they were.
        if (answer == null || !AppInfo.successCode.equals(answer.getRlt_code()) || answer.getRlt_data() == null) {
            return;
        }
        activity.gethomeworkResult = answer;
        GethomeworkRltData data = answer.getRlt_data();
        String status = data.getStatus();
        // Hidden first so that only status "4" shows it, and earlier review details vanish when
        // the state changes.
        activity.teacherLayout.setVisibility(View.GONE);
        if ("0".equals(status)) {
            activity.homeworkStatusText.setText("赶紧去提交作业哦");
        } else if ("1".equals(status) || "2".equals(status)) {
            activity.homeworkStatusText.setText("你的作业已经提交给老师");
        } else if ("3".equals(status)) {
            activity.homeworkStatusText.setText("老师正在批阅哦");
        } else if ("4".equals(status)) {
            activity.teacherLayout.setVisibility(View.VISIBLE);
            activity.teacherName.setText(data.getTeacher_name());
            activity.teacherDesc.setText(data.getTeacher_desc());
            activity.teacherTime.setText(data.getTeahcer_submit_date());
        }
    }

    @Override
    public void onFailure(Throwable error, String content) {
    }
}
