package com.galredex.pbook.activity.foundactivity;

import android.os.Handler;
import android.os.Message;

/**
 * Message 3 (sent on every resume) reloads the kindergarten list, once the fragment has its
 * request (that is, a user is logged in).
 */
public class PageHandler extends Handler {
	private final FragmentKinderGartenActivity fragment;

	public PageHandler(FragmentKinderGartenActivity fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 3 && fragment.request != null) {
			fragment.requestSites();
		}
	}
}
