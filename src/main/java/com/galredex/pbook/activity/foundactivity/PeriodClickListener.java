package com.galredex.pbook.activity.foundactivity;

import android.widget.ListView;

import com.galredex.pbook.widget.PullToRefreshBase;

/**
 * Pull down on the transfer sites reloads the list (asked for whole); pull up only ends the pull.
 */
public class PeriodClickListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	private final FragmentTransferActivity fragment;

	public PeriodClickListener(FragmentTransferActivity fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.pageId = 1;
		fragment.requestSites();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		refreshView.onRefreshComplete();
	}
}
