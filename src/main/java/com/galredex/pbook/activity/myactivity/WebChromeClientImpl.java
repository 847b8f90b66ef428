package com.galredex.pbook.activity.myactivity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The help page of the service centre: the wait dialog shows while the page loads.
 */
public class WebChromeClientImpl extends WebChromeClient {
	private final ServerCenterActivity activity;
	private boolean waiting;

	public WebChromeClientImpl(ServerCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		if (newProgress < 100 && !waiting) {
			waiting = true;
			activity.showWaitDialog();
		} else if (newProgress >= 100 && waiting) {
			waiting = false;
			activity.dismissWaitDialog();
		}
	}
}
