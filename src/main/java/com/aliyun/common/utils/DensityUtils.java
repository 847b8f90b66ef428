/*
 * Converts dp to whole pixels by screen density, rounding half up: 10dp at density 1.5 gives 15.
 */
package com.aliyun.common.utils;

public class DensityUtils {
    public static int dpToPx(float dp) {
        float scale = ScreenInfo.getInstance().density;
        return (int) (dp * scale + 0.5f);
    }
}
