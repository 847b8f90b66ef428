package com.galredex.pbook.activity.courseactivity;

import android.os.Message;

import com.galredex.pbook.widget.PullToRefreshBase;

/** Pull-to-refresh of the lesson grid: loads the list again (LessonListCallback ends the refresh). */
class LessonRefreshListener implements PullToRefreshBase.OnRefreshListener {
    private final LessionlistActivity activity;

    LessonRefreshListener(LessionlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        Message msg = new Message();
        msg.what = 0;
        activity.handleMessage(msg);
    }
}
