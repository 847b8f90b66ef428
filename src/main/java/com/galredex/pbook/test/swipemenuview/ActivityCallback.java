/*
 * Handles the answer to a message deletion: the success code "00" reloads the list, and any other
 * code or a failure shows the given text as a toast.
 */
package com.galredex.pbook.test.swipemenuview;

import com.galredex.pbook.config.PostResultListener;

/**
 * Reply of "/message/deletemessage.json": once deleted the messages are loaded again.
 */
public class ActivityCallback implements PostResultListener<Object> {
	private final Test4Swipemenuview activity;

	public ActivityCallback(Test4Swipemenuview activity) {
		this.activity = activity;
	}

	@Override
	public void postFileResult(Object content, String msg, String code) {
		if ("00".equals(code)) {
			// Setting refreshing before message 3 makes the reload replace the list rather than
			// append to it.
			activity.isRefreshing = true;
			activity.sendMessageWhat(3);
		} else {
			activity.showToast(msg);
		}
	}

	@Override
	public void onFailure(String msg) {
		activity.showToast(msg);
	}
}
