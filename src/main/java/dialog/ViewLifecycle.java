/*
 * Lifecycle hooks for a dialog view: binding it, initializing, and being shown.
 */
package dialog;

import android.view.View;

public interface ViewLifecycle {
    public void onBind(View dialogView);

    public void init();

    public void onShow();
}
