// Stand-in for Alivc live pusher SDK (outside service, not served): the app's id and name, from the
// package manager.
package com.alivc.live.utils;

import android.content.Context;

public class AppInfoUtils {

    public static String getAppId(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    public static String getAppName(Context context) {
        return context == null ? "" : String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
