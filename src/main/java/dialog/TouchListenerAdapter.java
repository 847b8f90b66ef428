/*
 * Touch hooks for down, move and up, each empty until overridden.
 */
package dialog;

import android.view.MotionEvent;

public abstract class TouchListenerAdapter {
    public void onTouchDown(MotionEvent event){ }
    public void onTouchMove(MotionEvent event){ }
    public void onTouchUp(MotionEvent event){ }
}
