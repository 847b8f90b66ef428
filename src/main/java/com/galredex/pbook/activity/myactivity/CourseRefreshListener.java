package com.galredex.pbook.activity.myactivity;

import android.os.Message;
import android.widget.Toast;

import com.galredex.pbook.widget.PullToRefreshBase;

/**
 * Pull down reloads page 1 of my courses; pull up asks for the next page while there is one.
 */
public class CourseRefreshListener implements PullToRefreshBase.OnRefreshListener {
	private final MycourseActivity activity;

	public CourseRefreshListener(MycourseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		Message message = new Message();
		if (activity.pullToRefreshListView.isPullingDown()) {
			activity.pageId = 1;
		} else {
			if (!activity.hasMorePages()) {
				activity.pullToRefreshListView.onRefreshComplete();
				Toast.makeText(activity, "没有更多课程了", Toast.LENGTH_SHORT).show();
				return;
			}
			activity.pageId++;
			message.arg1 = 1;
		}
		activity.request.setPage_id(activity.pageId);
		activity.handleMessage(message);
	}
}
