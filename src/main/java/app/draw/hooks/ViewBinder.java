/*
 * Binds an item to a given view.
 */
package app.draw.hooks;

import android.view.View;

import draw.ItemView;

public interface ViewBinder {
    void bind(View view, ItemView item);
}
