package com.galredex.pbook.activity.courseactivity.groupingcourse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import app.grouping.DragPermissionCallback;

/**
 * A card of the grouping page that follows the finger inside its RelativeLayout (by its left and
 * top margins). When it is let go the checker decides where it landed (canDrop sets the coincide
 * status: 1 right circle, 2 left circle, 3 placed above, -1 back below) and may snap it
 * (canDrag).
 */
public class DragImageView extends AppCompatImageView {

    private DragPermissionCallback checker;
    private int coincideStatus = -1;
    private float downX;
    private float downY;

    public DragImageView(Context context) {
        super(context);
    }

    public void setJjICoincideChecker(DragPermissionCallback checker) {
        this.checker = checker;
    }

    public int getCoincideStatus() {
        return coincideStatus;
    }

    public void setCoincideStatus(int coincideStatus) {
        this.coincideStatus = coincideStatus;
    }

    /** Puts the card's top left corner at (x, y) in its parent. */
    public void moveTo(int x, int y) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.setMargins(x, y, params.rightMargin, params.bottomMargin);
        setLayoutParams(params);
        layout(x, y, x + getWidth(), y + getHeight());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX() - getLeft();
                downY = event.getRawY() - getTop();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo((int) (event.getRawX() - downX), (int) (event.getRawY() - downY));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (checker != null) {
                    checker.canDrop(this);
                    checker.canDrag(this);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
