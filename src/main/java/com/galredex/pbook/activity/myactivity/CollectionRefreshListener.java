package com.galredex.pbook.activity.myactivity;

import com.galredex.pbook.widget.PullToRefreshBase;

/**
 * Pull down reloads page 1 of the collected bags; pull up asks for the next page.
 */
public class CollectionRefreshListener implements PullToRefreshBase.OnRefreshListener {
	private final BookCollectionActivity activity;

	public CollectionRefreshListener(BookCollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		if (activity.refreshListView.isPullingDown()) {
			activity.pageIndex = 1;
			activity.refreshing = true;
		} else {
			activity.pageIndex++;
			activity.refreshing = false;
		}
		activity.sendMessageWhat(3);
	}
}
