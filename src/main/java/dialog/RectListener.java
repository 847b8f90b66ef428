/*
 * Callback that receives a target rectangle whenever it changes.
 */
package dialog;

import android.graphics.Rect;

public interface RectListener {
    void onRectChanged(Rect targetRect);
}
