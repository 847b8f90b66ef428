/*
 * Animates an ImageView between screen positions with two Rebound springs, one per axis, whose
 * updates shift the view by the difference between the spring value and its current left or top.
 * Callers build a target with moveX/moveY or setCenter, then snapBack springs there with overshoot
 * clamped. restoreOrigin instead springs back to originPos without clamping. setCurrentPos seeds
 * the springs with the present position before moveTo; without it the animation starts from
 * whatever value the springs last held.
 */
package com.galredex.pbook.activity.courseactivity.solravan;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.rebound.BaseSpringSystem;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

public class DragableImageView extends ImageView {

    /**
     * Integer.MIN_VALUE marks no target yet, and snapBack does nothing while targetX holds it;
     * moveX/moveY add deltas onto whatever is stored.
     */
    public int targetX = Integer.MIN_VALUE;
    public int targetY = Integer.MIN_VALUE;

    public Spring xSpring;
    public Spring ySpring;
    /**
     * Origami tension 140 and friction 7, shared by both axes and reapplied in restoreOrigin.
     */
    public SpringConfig springConfig = SpringConfig.fromOrigamiTensionAndFriction(140, 7);

    /**
     * Resting left/top that restoreOrigin returns to; it is read without a null check, so it must
     * be set before restoreOrigin runs.
     */
    public Point originPos;

    public DragableImageView(Context context) {
        this(context, null);
    }

    public DragableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSprings();
    }

    public int moveX(int dx) {
        targetX += dx;
        return targetX;
    }

    public int moveY(int dy) {
        targetY += dy;
        return targetY;
    }

    /**
     * Only sets end values; the springs animate from the current value they hold, so seed them
     * with setCurrentPos when the view has moved by other means.
     */
    public void moveTo(int x, int y) {
        xSpring.setEndValue(x);
        ySpring.setEndValue(y);
    }

    public final void initSprings() {
        // Each view creates its own SpringSystem, so its springs tick independently of other
        // views.
        BaseSpringSystem springSystem = SpringSystem.create();
        xSpring = springSystem.createSpring();
        ySpring = springSystem.createSpring();
        xSpring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                int x = (int) spring.getCurrentValue();
                setScreenX(x);
            }
        });
        ySpring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                int y = (int) spring.getCurrentValue();
                setScreenY(y);
            }
        });
        xSpring.setSpringConfig(springConfig);
        ySpring.setSpringConfig(springConfig);
    }

    /**
     * Converts an absolute left coordinate into a relative offset, e.g. left 100 and x 160 shift
     * the view right by 60.
     */
    public void setScreenX(int x) {
        offsetLeftAndRight(x - getLeft());
    }

    public void setScreenY(int y) {
        offsetTopAndBottom(y - getTop());
    }


    public void restoreOrigin() {
        xSpring.setOvershootClampingEnabled(false);
        ySpring.setOvershootClampingEnabled(false);
        xSpring.setSpringConfig(springConfig);
        ySpring.setSpringConfig(springConfig);

        Point point = originPos;

        // Seeds the springs with the present position so the animation starts where the view is
        // now rather than at the last spring value.
        setCurrentPos(getLeft(), getTop());
        // The origin is also stored as the target, so a later snapBack returns to the origin too.
        moveTo(targetX = point.x, targetY = point.y);
    }

    public void setCenter(int x, int y) {
        // Half the measured width is subtracted from both coordinates, e.g. centre (300, 400) with
        // width 120 gives target (240, 340).
        int half = getMeasuredWidth() / 2;
        targetX = x - half;
        targetY = y - half;
    }

    public void snapBack() {
        if (targetX == Integer.MIN_VALUE || targetX == Integer.MIN_VALUE) {

        } else {
            // Clamping stops each spring at its end value instead of letting it swing past.
            xSpring.setOvershootClampingEnabled(true);
            ySpring.setOvershootClampingEnabled(true);
            moveTo(targetX, targetY);
        }
    }

    public final void setCurrentPos(int x, int y) {
        xSpring.setCurrentValue(x);
        ySpring.setCurrentValue(y);
    }


}
