/*
 * Relays drag gestures as screen coordinates to an OnDragListener, but only for gestures that
 * begin inside a chosen intercept view. setInterceptView must be called before the first
 * touch-down arrives, because onTouchEvent tests each ACTION_DOWN against that view's on-screen
 * bounds through isPointInView. Once a down is accepted, every move and up of that gesture reaches
 * onMove and onUp with no further bounds check.
 */
package com.galredex.pbook.activity.courseactivity.sort.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class DragRelativeLayout extends RelativeLayout {

    public OnDragListener listener;
    public View interceptView;
    /**
     * Reused by every isPointInView call to receive the intercept view's screen position as {x,
     * y}.
     */
    public final int[] location = new int[2];

    public DragRelativeLayout(Context context) {
        super(context);
    }

    public DragRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(OnDragListener listener) {
        this.listener = listener;
    }

    /**
     * setInterceptView 设置拦截View
     */
    public void setInterceptView(View view) {
        interceptView = view;
    }

    /**
     * isPointInView 判断点是否在View内
     */
    public final boolean isPointInView(int rawX, int rawY) {
        // Bounds are exclusive on all four sides: a view at screen x 100 with width 50 accepts
        // rawX 101 to 149 only. Both the view position and the event's raw values are screen
        // coordinates, so parent offsets don't affect the test.
        interceptView.getLocationOnScreen(location);
        int viewHeight = interceptView.getHeight();
        int viewWidth = interceptView.getWidth();
        int viewX = location[0];
        int viewY = location[1];
        return viewX < rawX && rawX < (viewX + viewWidth)
               && rawY > viewY && rawY < (viewY + viewHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN ||
            action == MotionEvent.ACTION_MOVE ||
            action == MotionEvent.ACTION_UP) {
            int rawX = (int) event.getRawX();
            int rawY = (int) event.getRawY();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Returning false for a down outside the view leaves the gesture unconsumed,
                    // so Android sends this layout none of that gesture's later move or up events.
                    if (!isPointInView(rawX, rawY)) {
                        return false;
                    }
                    if (null != listener) {
                        listener.onDown(rawX, rawY);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (null != listener) {
                        listener.onMove(rawX, rawY);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (null != listener) {
                        listener.onUp(rawX, rawY);
                    }
                    break;
                default:
                    break;
            }
        }
        // Any other action, such as a cancel, is also consumed but reaches no listener callback.
        return true;
    }

    public interface OnDragListener {
        void onUp(int rawX, int rawY);

        void onDown(int rawX, int rawY);

        void onMove(int rawX, int rawY);
    }
}
