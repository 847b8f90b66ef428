package tools;

import android.os.SystemClock;

/** Whether a click comes too soon after the one before it (a double tap). */
public class ClickUtils {

    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < 800;
        lastClickTime = now;
        return fast;
    }
}
