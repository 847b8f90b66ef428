package com.galredex.pbook.fragment;

import android.widget.ListView;

import com.galredex.pbook.widget.PullToRefreshBase;

/**
 * Pull down on the bag results reloads page 1; pull up loads the next page while there is one.
 */
public class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	private final SearchFragmentBorrow fragment;

	public RefreshListener(SearchFragmentBorrow fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.refreshing = true;
		fragment.hasMore = true;
		fragment.pageNo = 1;
		fragment.handler.sendEmptyMessage(3);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (!fragment.hasMore) {
			refreshView.onRefreshComplete();
			return;
		}
		fragment.refreshing = false;
		fragment.pageNo++;
		fragment.handler.sendEmptyMessage(3);
	}
}
