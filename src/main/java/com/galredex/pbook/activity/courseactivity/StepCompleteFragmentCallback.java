package com.galredex.pbook.activity.courseactivity;

import com.galredex.pbook.config.PostResultListener;

/** Reply of a step page's completion report: on success the step counts as done. */
class StepCompleteFragmentCallback implements PostResultListener<Object> {
    private final StepFragment fragment;

    StepCompleteFragmentCallback(StepFragment fragment) {
        this.fragment = fragment;
    }

    /** HttpRequest2 passes the reply, its rlt_msg and its rlt_code. */
    @Override
    public void postFileResult(Object obj, String msg, String code) {
        if ("00".equals(code) && fragment.stepInfo != null) {
            fragment.stepInfo.setStep_status("1");
        }
    }

    @Override
    public void onFailure(String msg) {
    }
}
