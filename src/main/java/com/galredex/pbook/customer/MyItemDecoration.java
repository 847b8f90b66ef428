/*
 * Adds the same pixel gap above, to the right of, and below every item in a RecyclerView, leaving
 * the left offset at zero.
 */
package com.galredex.pbook.customer;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class MyItemDecoration extends RecyclerView.ItemDecoration{

    public int offset;

    public MyItemDecoration(int offset) {
        this.offset = offset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = offset;
        outRect.right = offset;
        outRect.bottom =offset;
    }
}
