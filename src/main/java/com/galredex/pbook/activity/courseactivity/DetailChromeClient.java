package com.galredex.pbook.activity.courseactivity;

import android.webkit.WebChromeClient;

/** Chrome client of the course description page; the default behaviour is kept. */
class DetailChromeClient extends WebChromeClient {
    private final CoursedetailsActivity activity;

    DetailChromeClient(CoursedetailsActivity activity) {
        this.activity = activity;
    }
}
