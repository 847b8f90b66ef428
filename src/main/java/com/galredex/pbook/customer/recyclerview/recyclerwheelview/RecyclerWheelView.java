package com.galredex.pbook.customer.recyclerview.recyclerwheelview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical wheel of rows: it snaps a row to its middle and tells its RecyclerWheelViewAdapter
 * the scroll offset, from which the adapter picks and reports the selected row.
 */
public class RecyclerWheelView extends RecyclerView {

    private RecyclerWheelViewAdapter wheelAdapter;

    public RecyclerWheelView(Context context) {
        this(context, null);
    }

    public RecyclerWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        new LinearSnapHelper().attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (wheelAdapter != null && getChildCount() > 1 && getChildAt(1).getHeight() > 0) {
                    wheelAdapter.onScrollOffsetChanged(computeVerticalScrollOffset());
                }
            }
        });
    }

    public void setRecyclerWheelViewAdapter(RecyclerWheelViewAdapter adapter) {
        wheelAdapter = adapter;
        setAdapter(adapter);
    }

    /** Selects the data row at index and scrolls it to the middle. */
    public void setSelection(int index) {
        if (wheelAdapter != null) {
            wheelAdapter.setCurrentPosition(index);
        }
        int rowHeight = getChildCount() > 1 ? getChildAt(1).getHeight() : 0;
        ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(index + 1, getHeight() / 2 - rowHeight / 2);
    }
}
