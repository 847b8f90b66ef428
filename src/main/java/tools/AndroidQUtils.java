package tools;

import android.os.Build;

/** Whether the device runs Android 10 (Q) or later, where files are reached through content uris. */
public class AndroidQUtils {

    public static boolean isAndroidQ() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
