package com.galredex.pbook.activity.courseactivity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps the links of the course description page inside its web view. */
class DetailWebViewClient extends WebViewClient {
    private final CoursedetailsActivity activity;

    DetailWebViewClient(CoursedetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
