package app.util2;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores a second click within one second of the last one handled.
 */
public abstract class SingleClickListener implements View.OnClickListener {

    public static final long MIN_CLICK_INTERVAL = 1000;

    public long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onSingleClick();
    }

    public abstract void onSingleClick();
}
