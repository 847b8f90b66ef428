// Stand-in for Aliyun common utils (not served): the screen's density, from the system display
// metrics.
package com.aliyun.common.utils;

import android.content.res.Resources;

public class ScreenInfo {

    private static final ScreenInfo instance = new ScreenInfo();

    public final float density = Resources.getSystem().getDisplayMetrics().density;

    public static ScreenInfo getInstance() {
        return instance;
    }
}
