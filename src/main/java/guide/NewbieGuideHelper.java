/*
 * Entry points for newbie guides. Each factory wraps a platform Activity, a platform Fragment or
 * an AndroidX Fragment in a new GuideBuilder. resetGuideFlag writes 0 under a guide key in the
 * private NewbieGuide preferences.
 */
package guide;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import guidebuilder.GuideBuilder;

public class NewbieGuideHelper {

    public static final String PREF_NAME = "NewbieGuide";

    /**
     * Shown is 1 and hidden is -1; the reset value 0 is neither of these.
     */
    public static final int STATE_SHOWN = 1;
    public static final int STATE_HIDDEN = -1;

    /**
     * 为 Activity 构建引导
     */
    public static GuideBuilder forActivity(Activity activity) {
        return new GuideBuilder(activity);
    }

    /**
     * 为 Fragment 构建引导
     */
    public static GuideBuilder forFragment(Fragment fragment) {
        return new GuideBuilder(fragment);
    }

    /**
     * 为 Fragment 构建引导
     */
    public static GuideBuilder forSupportFragment(androidx.fragment.app.Fragment fragment) {
        return new GuideBuilder(fragment);
    }

    /**
     * 重置引导状态
     */
    public static void resetGuideFlag(Context context, String guideKey) {
        // Stores 0 instead of removing the key; apply() writes to disk asynchronously, while the
        // in-memory value updates at once.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .edit()
                .putInt(guideKey, 0)
                .apply();
    }
}
