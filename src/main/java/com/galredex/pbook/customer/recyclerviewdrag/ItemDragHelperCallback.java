/*
 * Turns drag gestures on RecyclerView rows into reorder calls. ItemTouchHelper asks this callback
 * which directions are allowed, reports each pass over another row to onMove, and brackets the
 * gesture with onSelectedChanged at pickup and clearView at release. Swiping is turned off, and
 * long press does not start a drag, so a drag starts only from code.
 */
package com.galredex.pbook.customer.recyclerviewdrag;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ItemTouchViewHolder;
import app.callback.ValueCallback;

/**
 * Lets rows be dragged to a new place (started by the adapter with ItemTouchHelper.startDrag).
 * Each one-step move goes to the adapter as ValueCallback.onValueChanged(from, to); a row that
 * is an ItemTouchViewHolder is told when it is picked up and put down.
 */
public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Grids may drag in all four directions; any other layout manager allows only up and down.
        int dragFlags = recyclerView.getLayoutManager() instanceof GridLayoutManager
                ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                : ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // Swipe flags of 0 turn swiping off, which is why onSwiped is left empty.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // The adapter moves its own data; true tells ItemTouchHelper the row changed place, while
        // false for any other adapter leaves the row where it was.
        if (recyclerView.getAdapter() instanceof ValueCallback) {
            ((ValueCallback) recyclerView.getAdapter()).onValueChanged(source.getAdapterPosition(), target.getAdapterPosition());
            return true;
        }
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Runs on pickup; the idle state sent at release is skipped here and handled by clearView
        // instead.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The base call resets the row's drag drawing first, then the holder is told the gesture
        // is over.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemTouchViewHolder) {
            ((ItemTouchViewHolder) viewHolder).onItemClear();
        }
    }
}
