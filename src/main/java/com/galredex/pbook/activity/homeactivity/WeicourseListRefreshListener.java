package com.galredex.pbook.activity.homeactivity;

import android.os.Message;
import android.widget.Toast;

import com.galredex.pbook.widget.PullToRefreshBase;

/** Pull down reloads page 1 of the courses; pull up asks for the next page while there is one. */
public class WeicourseListRefreshListener implements PullToRefreshBase.OnRefreshListener {
	private final WeicourselistActivity activity;

	public WeicourseListRefreshListener(WeicourselistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		Message message = new Message();
		if (activity.refreshListView.isPullingDown()) {
			activity.pageId = 1;
		} else {
			if (!activity.hasMorePages()) {
				activity.refreshListView.onRefreshComplete();
				Toast.makeText(activity, "没有更多课程了", Toast.LENGTH_SHORT).show();
				return;
			}
			activity.pageId++;
			message.arg1 = 1;
		}
		activity.handleMessage(message);
	}
}
