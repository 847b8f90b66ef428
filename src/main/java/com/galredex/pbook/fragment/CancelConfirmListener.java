package com.galredex.pbook.fragment;

import android.os.Message;
import android.widget.ListView;

import com.galredex.pbook.widget.PullToRefreshBase;

/**
 * Pull down on the course list reloads page 1; pull up loads the next page while there is one
 * (arg1 1 appends it).
 */
public class CancelConfirmListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	private final FragmentCourse fragment;

	public CancelConfirmListener(FragmentCourse fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.pageId = 1;
		Message msg = new Message();
		msg.arg1 = 0;
		fragment.loadCourseList(msg);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (!fragment.hasMoreCourses()) {
			refreshView.onRefreshComplete();
			return;
		}
		fragment.pageId++;
		Message msg = new Message();
		msg.arg1 = 1;
		fragment.loadCourseList(msg);
	}
}
