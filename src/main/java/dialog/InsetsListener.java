/*
 * Callback that receives the WindowInsets applied to a view.
 */
package dialog;

import android.view.WindowInsets;

public interface InsetsListener {
    void onApplyInsets(WindowInsets insets);
}
