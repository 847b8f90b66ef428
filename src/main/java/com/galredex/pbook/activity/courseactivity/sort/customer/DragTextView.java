/*
 * Moves the text view inside its parent by laying it out again at a given top-left corner while
 * keeping its current width and height.
 */
package com.galredex.pbook.activity.courseactivity.sort.customer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DragTextView extends AppCompatTextView {

    public DragTextView(Context context) {
        super(context);
    }

    public DragTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 拖动view 到一个新的位置
     *
     * @param rawX 新的位置
     * @param rawY 新的位置
     */
    public void dragTo(int rawX, int rawY) {

        // 获取当前控件相对于父控件的左上角距离
        int left = getLeft();
        int top = getTop();

        // 新的左上角为传入的位置，宽高保持不变
        int newLeft = rawX;
        int newTop = rawY;
        // Right and bottom move by the same amount as left and top, which keeps the size: left 10,
        // right 110 and rawX 50 give newRight 150, still 100 wide.
        int newRight = getRight() + (rawX - left);
        int newBottom = getBottom() + (rawY - top);

        // 为当前控件设置新的位置
        layoutBounds(newLeft, newTop, newRight, newBottom);
        // 刷新
        invalidate();
    }

    public void layoutBounds(int left, int top, int right, int bottom) {
        layout(left, top, right, bottom);
    }
}
