package app.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galredex.pbook.activity.homeactivity.HomeActivity;

import java.util.Map;

import app.session.SystemOnlineChecker;
import app.util2.PreferenceStore;
import login.LoginNavigator;

/**
 * dp to pixel conversion, plus the small session steps that screens call through it.
 */
public class DensityUtil {

    public static float dip2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dip2px(context, dp) + 0.5f);
    }

    public static void toLogin(Context context) {
        LoginNavigator.toLogin(context);
    }

    /**
     * The server reported the account's latest device ("INTENT_TYPE_SSOCHECKE_KEY", and the
     * request under "INTENT_TYPE_SSOCHECKE_KEY_URL").
     */
    public static void storeSsoInfo(Map<String, String> ssoInfo) {
        SystemOnlineChecker.checkSsoLogin(ssoInfo);
    }

    public static void putHeaders(Map<String, String> ssoInfo) {
        storeSsoInfo(ssoInfo);
    }

    /**
     * A new user finished registering: the home screen opens.
     */
    public static void onRegisterFinished(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("tohome", "tohome");
        activity.startActivity(intent);
    }

    /**
     * The user left registration before its end: the home screen opens.
     */
    public static void handleRegisterExit(Activity activity) {
        onRegisterFinished(activity);
    }

    public static void putInt(Context context, String key, int value) {
        PreferenceStore.getInstance().putInt(key, value);
    }
}
