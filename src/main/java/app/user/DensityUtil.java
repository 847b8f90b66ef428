package app.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galredex.pbook.activity.homeactivity.HomeActivity;

import app.util2.PreferenceStore;

/**
 * dp to pixel conversion, plus the small session steps that screens call through it.
 */
public class DensityUtil {

    public static float dip2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dip2px(context, dp) + 0.5f);
    }

    /**
     * A new user finished registering: the home screen opens.
     */
    public static void onRegisterFinished(Activity activity) {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("tohome", "tohome");
        activity.startActivity(intent);
    }

    public static void putInt(Context context, String key, int value) {
        PreferenceStore.getInstance().putInt(key, value);
    }
}
