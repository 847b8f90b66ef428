/*
 * Turns a tap on a row's swipe button into a deletion: index 0 shows the wait dialog and deletes
 * the message of that row.
 */
package com.galredex.pbook.test.swipemenuview;

import com.galredex.pbook.widget.pulltorefresh.swipemenulistview.wmlv.SwipeMenu;
import com.galredex.pbook.widget.pulltorefresh.swipemenulistview.wmlv.SwipeMenuListView;

/**
 * The delete button of a message row deletes that message.
 */
public class MessageMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
	private final Test4Swipemenuview activity;

	public MessageMenuItemClickListener(Test4Swipemenuview activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		if (index == 0) {
			activity.showWaitDialog();
			// The position indexes activity.messages, so that list must line up with the rows
			// shown.
			activity.deleteMessage(activity.messages.get(position).getMessage_id());
		}
		return false;
	}
}
