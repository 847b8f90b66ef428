package com.galredex.pbook.activity.borrowactivity;

import android.widget.ListView;

import com.galredex.pbook.widget.PullToRefreshBase;

/**
 * Pull down on the frozen bills reloads page 1; pull up asks for the next page.
 */
public class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	private final BillLockActivity activity;

	public RefreshListener(BillLockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.firstPage = true;
		activity.pageNumber = 1;
		activity.sendMessageWhat(3);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.firstPage = false;
		activity.pageNumber++;
		activity.sendMessageWhat(3);
	}
}
