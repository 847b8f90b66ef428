package app.ui;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView helpers.
 */
public class RecyclerViewUtils {

    /**
     * Adds a plain divider line between items; orientation is DividerItemDecoration.VERTICAL (1)
     * or HORIZONTAL (0).
     */
    public static void addDivider(RecyclerView recyclerView, int orientation) {
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), orientation));
    }
}
