package com.galredex.pbook.activity.homeactivity;

import android.os.Message;
import android.widget.Toast;

import com.galredex.pbook.widget.PullToRefreshBase;

/** Pull down reloads page 1 of the fine homework; pull up asks for the next page while there is one. */
public class HomeworkRefreshListener implements PullToRefreshBase.OnRefreshListener {
	private final FineHomeworklistActivity activity;

	public HomeworkRefreshListener(FineHomeworklistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		Message message = new Message();
		if (activity.refreshGrid.isPullingDown()) {
			activity.currentPage = 1;
		} else {
			if (!activity.hasMorePages()) {
				activity.refreshGrid.onRefreshComplete();
				Toast.makeText(activity, "没有更多作业了", Toast.LENGTH_SHORT).show();
				return;
			}
			activity.currentPage++;
			message.arg1 = 1;
		}
		activity.handleMessage(message);
	}
}
