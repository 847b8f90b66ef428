// Stand-in for the Alivc WebRTC engine's log (org.webrtc.aio.utils, not served): writes to the
// Android log.
package org.webrtc.aio.utils;

import android.util.Log;

public class AlivcLog {

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
