package com.galredex.pbook.activity.foundactivity;

import android.os.Handler;
import android.os.Message;

/**
 * Message 3 reloads the transfer site list, once the fragment has its request (a user is logged
 * in).
 */
public class CourseWebChromeClient extends Handler {
	private final FragmentTransferActivity fragment;

	public CourseWebChromeClient(FragmentTransferActivity fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 3 && fragment.request != null) {
			fragment.requestSites();
		}
	}
}
