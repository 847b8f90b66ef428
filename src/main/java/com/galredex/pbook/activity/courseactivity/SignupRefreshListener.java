package com.galredex.pbook.activity.courseactivity;

import android.view.View;

/** Second header button of the repeat-read screen: hands in the step's homework. */
class SignupRefreshListener implements View.OnClickListener {
    private final RepeatreadActivity activity;

    SignupRefreshListener(RepeatreadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitHomework(activity.stepInfo.getStep_id(), activity.stepInfo.getCourse_id());
    }
}
