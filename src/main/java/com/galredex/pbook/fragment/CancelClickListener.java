package com.galredex.pbook.fragment;

import android.widget.ListView;

import com.galredex.pbook.widget.PullToRefreshBase;

/**
 * Pull down on the recommended bags reloads page 1; pull up loads the next page while there is
 * one.
 */
public class CancelClickListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	private final FragmentBorrow fragment;

	public CancelClickListener(FragmentBorrow fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.clearOnLoad = true;
		fragment.hasMore = true;
		fragment.pageId = 1;
		fragment.handler.sendEmptyMessage(3);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (!fragment.hasMore) {
			refreshView.onRefreshComplete();
			return;
		}
		fragment.clearOnLoad = false;
		fragment.pageId++;
		fragment.handler.sendEmptyMessage(3);
	}
}
