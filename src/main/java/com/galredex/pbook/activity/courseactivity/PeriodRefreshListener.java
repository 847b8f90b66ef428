package com.galredex.pbook.activity.courseactivity;

import android.os.Message;

import com.galredex.pbook.widget.PullToRefreshBase;

/** Pull-to-refresh of the period list: loads the list again (PeriodListCallback ends the refresh). */
class PeriodRefreshListener implements PullToRefreshBase.OnRefreshListener {
    private final PeriodlistActivity activity;

    PeriodRefreshListener(PeriodlistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        Message msg = new Message();
        msg.what = 0;
        msg.arg1 = 0;
        activity.handleMessage(msg);
    }
}
