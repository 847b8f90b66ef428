// Stand-in for JPush (outside service, not served): no push service is there, so nothing is
// registered; setAlias answers its callback with the JPush error for a stopped push service.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;

public class JPushInterface {

    /** JPush error code: tag/alias set while the push service is stopped. */
    private static final int ERROR_SERVICE_STOPPED = 6012;

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        if (callback != null) {
            callback.gotResult(ERROR_SERVICE_STOPPED, alias, Collections.<String>emptySet());
        }
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
