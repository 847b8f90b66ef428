// Stand-in for OkGo 3 (com.lzy.okgo, not served from Maven Central): log lines under the tag "OkGo".
package com.lzy.okgo.utils;

import android.util.Log;

public class OkLogger {
    private static final String TAG = "OkGo";

    public static void w(String message) {
        Log.w(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void printStackTrace(Throwable t) {
        Log.w(TAG, t);
    }
}
