package com.galredex.pbook.fragment;

import android.widget.ListView;

import com.galredex.pbook.widget.PullToRefreshBase;

/**
 * Pull down reloads the user's activity sign-ups from page 1; pull up loads the next page while there is one.
 */
public class SignupRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	private final FragmentSignupquery fragment;

	public SignupRefreshListener(FragmentSignupquery fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.pageIndex = 1;
		fragment.isFirstPage = true;
		fragment.handler.sendEmptyMessage(3);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (!fragment.hasMore) {
			refreshView.onRefreshComplete();
			return;
		}
		fragment.pageIndex++;
		fragment.isFirstPage = false;
		fragment.handler.sendEmptyMessage(3);
	}
}
