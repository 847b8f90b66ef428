package com.galredex.pbook.activity.myactivity;

import android.os.Message;
import android.widget.Toast;

import com.galredex.pbook.widget.pulltorefresh.pathlistview.PathBase;

/**
 * Pull down reloads page 1; pull up asks for the next page while the last one was full
 * (isLastPage), else says there is no more.
 */
public class NewspaperRefreshListener implements PathBase.OnRefreshListener {
	private final MyNewspaperListActivity activity;

	public NewspaperRefreshListener(MyNewspaperListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		Message message = new Message();
		message.what = 0;
		if (activity.pathListView.isPullingDown()) {
			activity.pageId = 1;
			message.arg1 = 0;
		} else {
			if (!activity.isLastPage()) {
				activity.pathListView.onRefreshComplete();
				Toast.makeText(activity, "没有更多日报了", Toast.LENGTH_SHORT).show();
				return;
			}
			activity.pageId++;
			message.arg1 = 1;
		}
		activity.handleMessage(message);
	}
}
