package com.galredex.pbook.activity.myactivity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The help page of the service centre: links open in the same view; webLoaded is set once a page
 * has finished.
 */
public class WebViewClientImpl extends WebViewClient {
	private final ServerCenterActivity activity;

	public WebViewClientImpl(ServerCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.webLoaded = true;
	}
}
