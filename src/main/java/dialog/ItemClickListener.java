/*
 * Callback for a clicked item, giving its data, index, view and container.
 */
package dialog;

import android.view.View;
import android.view.ViewGroup;

public interface ItemClickListener<D> {
    void onItemClick(D data, int index, View v, ViewGroup holder);
}
