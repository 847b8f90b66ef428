package com.galredex.pbook.activity.courseactivity;

import com.galredex.pbook.bean.course.Stepinfo;
import com.galredex.pbook.config.PostResultListener;

/** Reply of a step's completion report: on success the step counts as done. */
class StepCompleteCallback implements PostResultListener<Object> {
    private final Stepinfo stepInfo;

    StepCompleteCallback(EnglishPointReadActivity activity) {
        this.stepInfo = activity.stepInfo;
    }

    StepCompleteCallback(RepeatreadActivity activity) {
        this.stepInfo = activity.stepInfo;
    }

    StepCompleteCallback(StepageActivity activity) {
        this.stepInfo = activity.stepInfo;
    }

    /** HttpRequest2 passes the reply, its rlt_msg and its rlt_code. */
    @Override
    public void postFileResult(Object obj, String msg, String code) {
        if ("00".equals(code) && stepInfo != null) {
            stepInfo.setStep_status("1");
        }
    }

    @Override
    public void onFailure(String msg) {
    }
}
