package lifecycle;

import android.app.Activity;

/**
 * A screen that closes with its own animation and hands out its activity.
 */
public interface LifecycleCallback {
    void finishWithAnimation();

    Activity getActivity();
}
