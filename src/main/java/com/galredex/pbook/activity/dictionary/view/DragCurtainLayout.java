/*
 * A RelativeLayout that reports drags which start on either of two handle views to a listener,
 * using raw screen coordinates. setViews must be called before any ACTION_DOWN reaches
 * onTouchEvent, because the hit tests read both views without a null check. A down inside either
 * view claims the gesture, so the later move and up events arrive here and are forwarded. A down
 * elsewhere is declined. The listener is optional.
 */
package com.galredex.pbook.activity.dictionary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class DragCurtainLayout extends RelativeLayout {

    /**
     * Tested first on ACTION_DOWN and assigned by setViews.
     */
    public View                   primaryView;
    public View                   secondaryView;
    /**
     * May be null, and each callback is then skipped.
     */
    public DragListener dragListener;

    public DragCurtainLayout(Context protectedContext) {
        super(protectedContext);
    }

    public DragCurtainLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public DragCurtainLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }

    public void setDragListener(DragListener listener){
        this.dragListener = listener;
    }

    /**
     * Compares the point with the view's top-left on screen plus its size, and all four edges are
     * exclusive. Example: a view at (100,200) sized 50x30 accepts x 101..149 and y 201..229, while
     * x 100 or 150 is outside.
     */
    public final boolean isInsidePrimaryView(int realPositionX, int realPositionY) {
        int[] viewPositionXY = new int[2];
        this.primaryView.getLocationOnScreen(viewPositionXY);
        int height = this.primaryView.getHeight();
        int width = this.primaryView.getWidth();
        int offsetY = viewPositionXY[1];
        int offsetX = viewPositionXY[0];
        return ((offsetX < realPositionX) && (realPositionX < offsetX + width) && (realPositionY > offsetY)
                && (realPositionY < height + offsetY));
    }

    /**
     * Same exclusive-edge test as isInsidePrimaryView, applied to secondaryView.
     */
    public final boolean isInsideSecondaryView(int realPositionX, int realPositionY) {
        int[] viewPositionXY = new int[2];
        this.secondaryView.getLocationOnScreen(viewPositionXY);
        int height = this.secondaryView.getHeight();
        int width = this.secondaryView.getWidth();
        int offsetY = viewPositionXY[1];
        int offsetX = viewPositionXY[0];
        return ((offsetX < realPositionX) && (realPositionX < offsetX + width) && (realPositionY > offsetY)
                && (realPositionY < height + offsetY));
    }

    public void setViews(View primaryView, View secondaryView) {
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Raw coordinates are screen-based, matching getLocationOnScreen in the hit tests,
                // so this layout's own position does not affect the result.
                int positionX = (int) event.getRawX();
                int positionY = (int) event.getRawY();
                // Only start a drag when the touch lands on one of the two handle views
                if (isInsidePrimaryView(positionX, positionY) || isInsideSecondaryView(positionX, positionY)) {
                    if(null != dragListener){
                        this.dragListener.onDown(positionX, positionY);
                    }
                    return true;
                }
                // Declining the down means this layout gets no further events for that gesture, so
                // onMove and onUp are not called for it.
                return false;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE: {
                int positionX = (int) event.getRawX();
                int positionY = (int) event.getRawY();
                if(event.getAction() == MotionEvent.ACTION_UP){
                    if(null != dragListener){
                        dragListener.onUp(positionX, positionY);
                    }
                }else{
                    if(null != dragListener){
                        dragListener.onMove(positionX, positionY);
                    }
                }
                return true;
            }
        }
        // Other actions, such as ACTION_CANCEL, are consumed without calling the listener.
        return true;
    }

    /**
     * Each callback receives raw screen pixels truncated to int.
     */
    public interface DragListener{
        void onDown(int positionX, int positionY);
        void onUp(int positionX, int positionY);
        void onMove(int positionX, int positionY);
    }

}
