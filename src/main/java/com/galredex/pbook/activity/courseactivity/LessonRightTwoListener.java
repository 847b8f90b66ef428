package com.galredex.pbook.activity.courseactivity;

import android.os.Message;
import android.view.View;

/** Second header button of the lesson list: loads the list again. */
class LessonRightTwoListener implements View.OnClickListener {
    private final LessionlistActivity activity;

    LessonRightTwoListener(LessionlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Message msg = new Message();
        msg.what = 0;
        activity.handleMessage(msg);
    }
}
