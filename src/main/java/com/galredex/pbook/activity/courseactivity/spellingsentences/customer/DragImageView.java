/*
 * Image view that can be moved by laying it out directly at new coordinates while keeping its
 * current width and height.
 */
package com.galredex.pbook.activity.courseactivity.spellingsentences.customer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class DragImageView extends AppCompatImageView {

    public DragImageView(Context context) {
        super(context);
    }

    /**
     * Places the top-left corner at (i, i2) and keeps the size: with left 10, top 5, right 60,
     * bottom 45 and a move to (100, 20), the bounds become 100, 20, 150, 60.
     */
    public void setPosition(int i, int i2) {
        int left = getLeft();
        int top = getTop();
        layoutBounds(i, i2, (i - left) + getRight(), (i2 - top) + getBottom());
        invalidate();
    }

    public DragImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void layoutBounds(int i, int i2, int i3, int i4) {
        layout(i, i2, i3, i4);
    }

    public DragImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
