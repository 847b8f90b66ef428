/*
 * Handles the server's answer to cancelling an order for one of two screens, my courses or my
 * homework, chosen by the constructor used. On success it rewinds that screen's page counter and
 * request to page 1, then calls the screen's own handleMessage to load the list again. A failing
 * code or a network failure only shows the message.
 */
package com.galredex.pbook.activity.myactivity;

import android.os.Message;
import android.widget.Toast;

import com.galredex.pbook.activity.BaseActivity;
import com.galredex.pbook.config.PostResultListener;

/**
 * Reply of "/course/cancleorder.json": once cancelled, the list of the screen (my courses or my
 * homework) is loaded again from page 1; otherwise the server's message is shown.
 */
public class CancelOrderCallback implements PostResultListener<Object> {
	private final BaseActivity activity;

	public CancelOrderCallback(MycourseActivity activity, String courseId, String courseTime, String orderStatus) {
		this.activity = activity;
	}

	public CancelOrderCallback(MyhomeworkActivity activity, String courseId, String courseName, String payType) {
		this.activity = activity;
	}

	@Override
	public void postFileResult(Object content, String msg, String code) {
		if (!"00".equals(code)) {
			Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
			return;
		}
		Toast.makeText(activity, "订单已取消", Toast.LENGTH_SHORT).show();
		// Only the two constructors set activity, so it is always a MycourseActivity or a
		// MyhomeworkActivity, and the else branch can cast without a check.
		if (activity instanceof MycourseActivity) {
			((MycourseActivity) activity).pageId = 1;
			((MycourseActivity) activity).request.setPage_id(1);
		} else {
			((MyhomeworkActivity) activity).pageId = 1;
			((MyhomeworkActivity) activity).courseRequest.setPage_id(1);
		}
		// An empty Message has arg1 0, the same value the pull-down refresh listeners send, so the
		// reload starts again from page 1.
		activity.handleMessage(new Message());
	}

	@Override
	public void onFailure(String msg) {
		Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
	}
}
