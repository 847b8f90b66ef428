/*
 * Lets the user drag the image around inside its parent and, when released, optionally bounces it
 * to the nearer left or right edge. A press records the raw finger position plus the parent's size
 * and window top. Each move adds the finger's step to the view's x and y, clamped to the parent.
 * Release uses the last finger x to pick a side. The dragging flag is set once a step reaches 2
 * pixels, and it decides whether events are consumed here or passed on to normal click handling.
 */
package com.galredex.pbook.customer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.galredex.pbook.R;

/**
 * 可拖动的ImageView，松手后可自动贴到左右边缘
 */
public class DragImageView extends ImageView {

    //判定是否是拖动ImageView事件
    public boolean dragging = false;
    /**
     * Last raw screen point used. It is updated on press and after each applied move, so every
     * move works with only the step since the previous one.
     */
    public float lastX;
    public float lastY;
    /**
     * All three stay 0 until a press finds a parent, and the move bounds check and clamping depend
     * on them.
     */
    public int parentWidth = 0; // 父布局宽度
    public int parentHeight = 0;// 父布局高度
    public int parentTop = 0;   // 父布局在窗口中的Top

    //ImageView是否需要紧贴边缘
    public boolean snapToEdge = true;

    //是否允许触摸拖动
    public boolean touchEnabled = true;

    public DragImageView(Context context) {
        this(context, null);
    }

    public DragImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    //读取snapToEdge和touchEnabled属性
    public final void initAttrs(Context context, AttributeSet attrs) {
        // Missing attributes leave both flags true. Values are read by position 0 and 1 in the
        // styleable array.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DragImageView);
        snapToEdge = typedArray.getBoolean(0, true);
        touchEnabled = typedArray.getBoolean(1, true);
        typedArray.recycle();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Normal dispatch still runs, but the view always reports the event as handled, so it
        // keeps receiving the rest of the gesture.
        super.dispatchTouchEvent(event);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if(touchEnabled) {
            //获取x,y坐标
            float x = event.getRawX();
            float y = event.getRawY();
            switch (event.getAction()) {
                //按下
                case MotionEvent.ACTION_DOWN:
                    // Reset on every press, so each new gesture must move again before it counts
                    // as a drag.
                    dragging = false;

                    this.lastX = x;
                    this.lastY = y;

                    ViewGroup parent = (ViewGroup)getParent();
                    if(parent != null) {
                        int [] location = new int[2];
                        // Only the y value of the window location is kept, as the parent's top.
                        parent.getLocationInWindow(location);
                        //父布局高度
                        parentHeight = parent.getMeasuredHeight();
                        //父布局宽度
                        parentWidth = parent.getMeasuredWidth();
                        //父容器top
                        parentTop = location[1];
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Points outside the parent's span are ignored without updating lastX and
                    // lastY. When the finger comes back, the next step is measured from the last
                    // point inside.
                    if((x < 0 || x > parentWidth) || (y < parentTop || y > parentTop + parentHeight)) {
                        break;
                    }
                    // 2、计算移动的距离
                    float offSetX = x - lastX;
                    float offSetY = y - lastY;

                    //3、移动距离达到2像素时才算拖动事件
                    if(!dragging) {
                        // Once true, it stays true for the gesture. A step of (1, 1) gives about
                        // 1.41 and does not count. A step of (2, 0) gives 2 and does.
                        dragging = Math.sqrt(offSetX * offSetX + offSetY * offSetY) >= 2;
                    }
                    // 4、根据偏移量计算新位置
                    float left = this.getX() + offSetX;
                    float top = this.getY() + offSetY;

                    // 5、解决上下左右，超出父布局的事件
                    float maxLeft = parentWidth - getWidth();
                    float maxTop = parentHeight - getHeight();

                    if (left < 0) {
                        left = 0;
                    } else if (left > maxLeft) {
                        left = maxLeft;
                    }

                    if (top < 0) {
                        top = 0f;
                    } else if (top > maxTop) {
                        top = maxTop;
                    }

                    // getX()参考点为父容器左上角，所以这里使用 setX 设置位置
                    this.setX(left);
                    this.setY(top);
                    // Updated only after the view has actually moved, keeping the next step
                    // relative to this point.
                    lastX = x;
                    lastY = y;
                    break;

                case MotionEvent.ACTION_UP:
                    //当 snapToEdge 属性打开，且当前拖动过ImageView，则Action_Up自动移动到左右边缘（哪边近就去了哪边）
                    if(snapToEdge && dragging) {
                        // Example: with a parent width of 1080 the split is at 540. A release with
                        // the last x at 600 animates x to 1080 minus the view width.
                        float halfWidth = parentWidth / 2;
                        if(lastX <= halfWidth) {
                            this.animate()
                                    .setInterpolator(new BounceInterpolator())
                                    .setDuration(500)
                                    .x(0)
                                    .start();
                        } else {
                            this.animate()
                                    .setInterpolator(new BounceInterpolator())
                                    .setDuration(500)
                                    .x(parentWidth - this.getWidth())
                                    .start();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        // A detected drag consumes the event, so it does not also count as a click. Otherwise
        // default handling runs.
        return dragging ? dragging : super.onTouchEvent(event);
    }
}
