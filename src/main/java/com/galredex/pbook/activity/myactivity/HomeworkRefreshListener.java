package com.galredex.pbook.activity.myactivity;

import android.os.Message;
import android.widget.Toast;

import com.galredex.pbook.widget.PullToRefreshBase;

/**
 * Pull down reloads page 1 of my homework; pull up asks for the next page while there is one.
 */
public class HomeworkRefreshListener implements PullToRefreshBase.OnRefreshListener {
	private final MyhomeworkActivity activity;

	public HomeworkRefreshListener(MyhomeworkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		Message message = new Message();
		if (activity.pullToRefreshList.isPullingDown()) {
			activity.pageId = 1;
		} else {
			if (!activity.hasMorePages()) {
				activity.pullToRefreshList.onRefreshComplete();
				Toast.makeText(activity, "没有更多作业了", Toast.LENGTH_SHORT).show();
				return;
			}
			activity.pageId++;
			message.arg1 = 1;
		}
		activity.courseRequest.setPage_id(activity.pageId);
		activity.handleMessage(message);
	}
}
