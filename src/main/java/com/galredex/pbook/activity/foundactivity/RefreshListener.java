package com.galredex.pbook.activity.foundactivity;

import android.os.Message;
import android.widget.ListView;

import com.galredex.pbook.widget.PullToRefreshBase;

/**
 * Pull down on the activity list reloads page 1; pull up asks for the next page while there is
 * one (arg1 1 appends the answer). On the kindergarten list (always asked for whole) pull down
 * reloads it and pull up only ends the pull.
 */
public class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	private HuiLifeActivity activity;
	private FragmentKinderGartenActivity kinderGarten;

	public RefreshListener(HuiLifeActivity activity) {
		this.activity = activity;
	}

	public RefreshListener(FragmentKinderGartenActivity kinderGarten) {
		this.kinderGarten = kinderGarten;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (kinderGarten != null) {
			kinderGarten.pageId = 1;
			kinderGarten.requestSites();
			return;
		}
		activity.pageId = 1;
		Message msg = new Message();
		msg.what = 0;
		msg.arg1 = 0;
		activity.handleMessage(msg);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (kinderGarten != null || !activity.hasMorePages()) {
			refreshView.onRefreshComplete();
			return;
		}
		activity.pageId++;
		Message msg = new Message();
		msg.what = 0;
		msg.arg1 = 1;
		activity.handleMessage(msg);
	}
}
