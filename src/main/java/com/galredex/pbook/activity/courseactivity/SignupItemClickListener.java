/*
 * Handles the reply to a homework submission. It parses the reply and stores it on the activity
 * even when it failed. On the success code it shows a toast, reports the step complete and reloads
 * the homework state so the status line updates.
 */
package com.galredex.pbook.activity.courseactivity;

import android.widget.Toast;

import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.course.Ans4submithomework;
import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * Answer of "/course/submithomework.json" on the repeat-read screen: on success the step is
 * reported complete and its homework state asked for again.
 */
class SignupItemClickListener extends AsyncHttpResponseHandler {
    private final RepeatreadActivity activity;

    SignupItemClickListener(RepeatreadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String content) {
        Ans4submithomework answer = JsonManage.getResultFromJson(content, Ans4submithomework.class);
        // Stored before the check, so a null or failed answer also replaces the previous result.
        activity.submitResult = answer;
        if (answer == null || !AppInfo.successCode.equals(answer.getRlt_code())) {
            Toast.makeText(activity, "提交作业失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity, "作业已提交", Toast.LENGTH_SHORT).show();
        activity.completeStep(activity.stepInfo.getCourse_id(), activity.stepInfo.getStep_id());
        activity.loadHomeworkForStep(activity.stepInfo.getStep_id(), activity.stepInfo.getCourse_id());
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // Any transport failure gets the same network toast, and the step stays unreported.
        Toast.makeText(activity, "请换至网络环境良好时再试!", Toast.LENGTH_SHORT).show();
    }
}
