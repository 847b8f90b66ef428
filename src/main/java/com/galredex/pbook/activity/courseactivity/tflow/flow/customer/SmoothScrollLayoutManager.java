/*
 * A LinearLayoutManager, vertical by default, whose smoothScrollToPosition uses its own scroller.
 * The speed depends on screen density, and the target item is aligned with the start edge rather
 * than scrolled just into view.
 */
package com.galredex.pbook.activity.courseactivity.tflow.flow.customer;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLayoutManager extends LinearLayoutManager {
    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            /**
             * @return 滑过一个像素所需的毫秒数
             */
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Time per pixel is 150 / densityDpi, e.g. at 480 dpi it is 0.3125, so 1000 pixels
                // take about 313.
                return 150f / displayMetrics.densityDpi;
            }

            @Override
            public int getHorizontalSnapPreference() {
                // SNAP_TO_START lines up the target's left edge (horizontal) or top edge
                // (vertical) with the list's start.
                return LinearSmoothScroller.SNAP_TO_START;
            }

            @Override
            public int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        // Only the target is given here, and the scroller finds the distance once the item is laid
        // out.
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
