package listener;

import android.view.View;

/**
 * Reports a click on the item at position of a list.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
