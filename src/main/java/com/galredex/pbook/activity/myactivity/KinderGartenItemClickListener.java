package com.galredex.pbook.activity.myactivity;

import com.galredex.pbook.widget.PullToRefreshBase;

/**
 * Pull down reloads the recommended bags from page 1; pull up asks for the next page while the
 * last one was full.
 */
public class KinderGartenItemClickListener implements PullToRefreshBase.OnRefreshListener {
	private final BorrowBookActivity activity;

	public KinderGartenItemClickListener(BorrowBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		if (activity.refreshListView.isPullingDown()) {
			activity.handler.sendEmptyMessage(BorrowBookActivity.MSG_REFRESH_LIST);
		} else if (activity.hasMore) {
			activity.pageIndex++;
			activity.refreshing = false;
			activity.handler.sendEmptyMessage(3);
		} else {
			activity.refreshListView.onRefreshComplete();
		}
	}
}
