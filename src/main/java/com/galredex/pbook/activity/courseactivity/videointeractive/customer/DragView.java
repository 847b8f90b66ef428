/*
 * A picture card that drags with the finger: a press records where in the card it was grabbed,
 * moves past the touch slop shift the card's left and top margins inside its RelativeLayout, and
 * the release tells the listeners whether it was a tap or a drag. The DragListener hears every
 * press and release, and the OnDragListener gets either onDragViewClick or onDragViewRelease for a
 * gesture, not both. The moved flag and the grab offsets carry over between the events of one
 * gesture and are reset by each press.
 */
package com.galredex.pbook.activity.courseactivity.videointeractive.customer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A picture card that follows the finger inside its RelativeLayout (by its left and top margins)
 * on the drag pages. Its position is its index among the answers. A DragListener hears the start
 * and end of each touch; an OnDragListener hears a tap (no move) or the release after a move.
 */
public class DragView extends AppCompatImageView {

    public interface DragListener {
        void onDragStart(DragView dragView);

        void onDragEnd(DragView dragView);
    }

    public interface OnDragListener {
        void onDragViewClick(DragView dragView);

        void onDragViewRelease(DragView dragView);
    }

    private int position;
    private DragListener dragListener;
    private OnDragListener onDragListener;
    private float downX;
    private float downY;
    private float offsetX;
    private float offsetY;
    private boolean moved;

    public DragView(Context context) {
        super(context);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setOnDragListener(DragListener listener) {
        dragListener = listener;
    }

    public void setOnDragListener(OnDragListener listener) {
        onDragListener = listener;
    }

    /** Puts the card's top left corner at (left, top) in its parent. */
    public void moveTo(int left, int top) {
        // The layout params must be RelativeLayout.LayoutParams or the cast fails; the margins
        // keep the place across later layout passes, and the direct layout() call shows it at once
        // without waiting for one.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getLayoutParams();
        params.setMargins(left, top, params.rightMargin, params.bottomMargin);
        setLayoutParams(params);
        layout(left, top, left + getWidth(), top + getHeight());
    }

    /**
     * Only left and top are used; the card keeps its present size, and placeAt below does the
     * same.
     */
    public void setBounds(int left, int top, int right, int bottom) {
        moveTo(left, top);
    }

    public void placeAt(int left, int top, int right, int bottom) {
        moveTo(left, top);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                // The offset is the grab point inside the card: left 100 pressed at raw x 300
                // gives 200, so a finger at 350 puts left at 150 and the card moves by the same
                // distance as the finger.
                offsetX = downX - getLeft();
                offsetY = downY - getTop();
                moved = false;
                // Keeps a scrolling parent from taking the gesture over, and bringToFront draws
                // the card above its siblings while it is dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                bringToFront();
                if (dragListener != null) dragListener.onDragStart(this);
                return true;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Once past the slop, moved stays true, so later small moves still follow the
                // finger.
                if (moved || Math.abs(event.getRawX() - downX) > slop || Math.abs(event.getRawY() - downY) > slop) {
                    moved = true;
                    moveTo((int) (event.getRawX() - offsetX), (int) (event.getRawY() - offsetY));
                }
                return true;
            case MotionEvent.ACTION_UP:
            // A cancel is handled like a release: without a move it is reported as a click.
            case MotionEvent.ACTION_CANCEL:
                if (dragListener != null) dragListener.onDragEnd(this);
                if (onDragListener != null) {
                    if (moved) {
                        onDragListener.onDragViewRelease(this);
                    } else {
                        onDragListener.onDragViewClick(this);
                    }
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
