/*
 * Handles the server's reply to an uploaded repeat-read recording. An unreadable reply or a
 * non-success code shows an upload failure toast, and a network failure shows a retry-later toast.
 */
package com.galredex.pbook.activity.courseactivity;

import toast.ToastUtil;

import com.galredex.pbook.activity.login.AppInfo;
import com.galredex.pbook.bean.JsonManage;
import com.galredex.pbook.bean.Response;
import com.loopj.android.http.AsyncHttpResponseHandler;

/**
 * Answer of "/course/dohomework.json" for a repeat-read recording: on success the page asks for
 * its homework again, which then holds the new recording.
 */
class UploadCallback extends AsyncHttpResponseHandler {
    private final RepeatreadFragment fragment;

    UploadCallback(RepeatreadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String content) {
        Response answer = JsonManage.getResultFromJson(content, Response.class);
        // A null answer covers a body that could not be parsed; calling equals on
        // AppInfo.successCode means a missing result code counts as failure.
        if (answer == null || !AppInfo.successCode.equals(answer.getRlt_code())) {
            ToastUtil.show(fragment.getActivity(), "上传录音失败");
            return;
        }
        ToastUtil.show(fragment.getActivity(), "录音已提交");
        // Fetches the homework again for the fragment's current step and course ids.
        fragment.requestHomework(fragment.stepInfo.getStep_id(), fragment.stepInfo.getCourse_id());
    }

    @Override
    public void onFailure(Throwable error, String content) {
        // Any transport failure ends here, whatever the content, and the fragment's page is left
        // as it was.
        ToastUtil.show(fragment.getActivity(), "请换至网络环境良好时再试!");
    }
}
