package com.galredex.pbook.test.swipemenuview;

import com.galredex.pbook.widget.PullToRefreshBase;
import com.galredex.pbook.widget.pulltorefresh.swipemenulistview.wmlv.SwipeMenuListView;

/**
 * Pull down reloads the messages in place of the list; pull up asks again and appends.
 */
public class MessageRefreshListener implements PullToRefreshBase.OnRefreshListener2<SwipeMenuListView> {
	private final Test4Swipemenuview activity;

	public MessageRefreshListener(Test4Swipemenuview activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
		activity.isRefreshing = true;
		activity.sendMessageWhat(3);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<SwipeMenuListView> refreshView) {
		activity.isRefreshing = false;
		activity.sendMessageWhat(3);
	}
}
