package com.galredex.pbook.activity.courseactivity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Web page model of the step page: the wait dialog shows until the page has loaded. */
class WebChromeListener extends WebChromeClient {
    private final StepageActivity activity;

    WebChromeListener(StepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress < 100) {
            activity.showWaitDialog();
        } else {
            activity.dismissWaitDialog();
        }
    }
}
