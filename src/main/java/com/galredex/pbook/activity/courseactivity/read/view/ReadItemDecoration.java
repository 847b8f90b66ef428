/*
 * Adds a fixed gap to the right of every RecyclerView item and none on the other sides.
 */
package com.galredex.pbook.activity.courseactivity.read.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ReadItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public ReadItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The item's position is never checked, so the last item also gets the right gap.
        outRect.top = 0;
        outRect.left = 0;
        outRect.right = spacing;
        outRect.bottom = 0;

    }
}
