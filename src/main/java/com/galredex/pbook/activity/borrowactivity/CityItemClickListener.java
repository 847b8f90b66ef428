package com.galredex.pbook.activity.borrowactivity;

import android.widget.ListView;

import com.galredex.pbook.widget.PullToRefreshBase;

/**
 * Pull down on the recommended bags reloads page 1; pull up loads the next page while there is
 * one.
 */
public class CityItemClickListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	private final BorrowListActivity activity;

	public CityItemClickListener(BorrowListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		activity.isRefresh = true;
		activity.hasMore = true;
		activity.pageId = 1;
		activity.sendMessageWhat(3);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (!activity.hasMore) {
			refreshView.onRefreshComplete();
			return;
		}
		activity.isRefresh = false;
		activity.pageId++;
		activity.sendMessageWhat(3);
	}
}
