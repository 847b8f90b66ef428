/*
 * Touch handling is split between two methods. onInterceptTouchEvent records the down point and
 * the row under it, closes any other open row, and takes over once a clearly horizontal drag
 * starts on a row with a menu. onTouchEvent then scrolls that row's content and snaps it open or
 * shut on release. slidRow remembers the one open row so it can be closed later.
 */
package com.galredex.pbook.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView whose rows slide left to show the buttons laid out past their right edge (the
 * row's last child when the row is wider than the list); resetSlide() closes the open row.
 */
public class SlideRecyclerView extends RecyclerView {

    private View slidRow;
    private View touchedRow;
    private float downX, downY;
    private boolean sliding;
    private final int touchSlop;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Menu width is the last child's width when the row has more than one child; zero means the
     * row cannot slide.
     */
    private int menuWidth(View row) {
        if (row instanceof ViewGroup && ((ViewGroup) row).getChildCount() > 1) {
            ViewGroup group = (ViewGroup) row;
            return group.getChildAt(group.getChildCount() - 1).getWidth();
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
            sliding = false;
            touchedRow = findChildViewUnder(e.getX(), e.getY());
            if (slidRow != null && slidRow != touchedRow) {
                resetSlide();
            }
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && touchedRow != null
                && Math.abs(e.getX() - downX) > touchSlop && Math.abs(e.getX() - downX) > Math.abs(e.getY() - downY)
                && menuWidth(touchedRow) > 0) {
            // The drag must pass the touch slop and be more horizontal than vertical, so taps and
            // vertical scrolls stay with the list.
            sliding = true;
            return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!sliding) {
            return super.onTouchEvent(e);
        }
        int max = menuWidth(touchedRow);
        // For a row that is already open, the offset counts from the open position, and it is
        // clamped to 0..max; with max 200, dragging an open row 150px right gives 50.
        int x = (int) Math.max(0, Math.min(max, downX - e.getX() + (touchedRow == slidRow ? max : 0)));
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            touchedRow.scrollTo(x, 0);
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // Snaps open past half the menu width: 50 of 200 closes, 120 opens.
            boolean open = x > max / 2;
            touchedRow.scrollTo(open ? max : 0, 0);
            slidRow = open ? touchedRow : null;
            sliding = false;
        }
        return true;
    }

    @Override
    public void onChildDetachedFromWindow(View child) {
        super.onChildDetachedFromWindow(child);
        // A detached open row is reset so a recycled view does not come back scrolled.
        if (child == slidRow) {
            resetSlide();
        }
    }

    public void resetSlide() {
        if (slidRow != null) {
            slidRow.scrollTo(0, 0);
            slidRow = null;
        }
    }
}
