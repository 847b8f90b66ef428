// Stand-in for Alivc live pusher SDK (outside service, not served): the app's build type: "debug" for
// a debuggable app, else "release".
package com.alivc.live.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class BuildUtils {

    public static String getBuildType(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? "debug" : "release";
    }
}
