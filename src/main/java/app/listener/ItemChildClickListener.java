/*
 * Callback for a click on a child view inside a RecyclerView item, given the holder and the
 * position.
 */
package app.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemChildClickListener {
	void onItemChildClick(RecyclerView.ViewHolder vh, int position, View childView);
}
