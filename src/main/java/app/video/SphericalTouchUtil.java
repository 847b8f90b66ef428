/*
 * Touch handler for spherical video that ignores its arguments and always reports the event as not
 * handled.
 */
package app.video;

import android.view.MotionEvent;

import com.google.android.exoplayer2.video.spherical.TouchTracker;

public final class SphericalTouchUtil {
    public static boolean handleTouch(TouchTracker.Listener listener, MotionEvent event) {
        return false;
    }
}
