/*
 * ConstraintLayout that the user can drag inside its parent and that, once released, bounces to
 * the nearer side. ACTION_DOWN records the touch point and the parent's size and window top, and
 * each ACTION_MOVE shifts the view by the finger's change, clamped to the parent. ACTION_UP runs
 * the snap animation when snapBack is on and the gesture became a drag. dispatchTouchEvent claims
 * every gesture, so moves and the release keep arriving even when no child handles the first
 * touch.
 */
package com.galredex.pbook.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/******************************************
 文件作用: 传入一个ConstrainLayout布局设置其可以滑动
 ******************************************/
public class DragConstraintLayout extends ConstraintLayout {

  /**
   * Last raw screen position of the finger, used to compute each move's change.
   */
  public float lastX;
  public float lastY;
  public boolean dragging = false; //已经开始拖动
  public int parentWidth = 0; //父布局的宽度
  public int parentHeight = 0; //父布局的高度

  /**
   * Parent's top in window coordinates, used to bound raw touch y.
   */
  public int parentTop = 0; //父布局的顶部
  public boolean snapBack = true; //复位功能

  public boolean draggable = true; //IsDraggable
  public boolean disallowIntercept = false; //默认不阻断touch事件

  public DragConstraintLayout(Context context) {
    this(context, null);
  }

  public DragConstraintLayout(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public DragConstraintLayout(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initAttrs(context, attrs);
  }

  public final void initAttrs(Context context, AttributeSet attrs) {
    //暂不需要
  }

  @Override public boolean dispatchTouchEvent(MotionEvent ev) {
    super.dispatchTouchEvent(ev);
    // Returning true consumes every event whatever the children did, so this view keeps receiving
    // the whole gesture.
    return true;
  }

  /*拖动时消费事件*/
  @Override public boolean onTouchEvent(MotionEvent event) {
    // When set, asks the parent not to intercept this gesture, so scrolling parents do not take it
    // over.
    if (disallowIntercept) {
      getParent().requestDisallowInterceptTouchEvent(true);
    }

    if (draggable) {

      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:

          //为首次触摸
          dragging = false;

          //触摸点的坐标
          lastX = event.getRawX();
          // Raw coordinates are used because setX and setY move the view, which would make
          // view-relative points jump.
          lastY = event.getRawY();

          ViewGroup parenView = (ViewGroup) getParent();
          // Parent bounds are refreshed on each touch down, so later moves clamp to its current
          // size.
          if (parenView != null) {
            int[] location = new int[2];
            parenView.getLocationInWindow(location);

            parentHeight = parenView.getMeasuredHeight();
            parentWidth = parenView.getMeasuredWidth();
            parentTop = location[1];
          }

          break;
        case MotionEvent.ACTION_UP:
          if (snapBack && dragging) {
            int target = (parentWidth / 2);
            // Snaps by the view's centre: with a parent width of 1080, a view width of 200 and x
            // 300, the centre at 400 is below 540, so the view goes to x 0; otherwise it goes to
            // 880.
            float destX = (getX() + getWidth() / 2f) < target ? 0 : parentWidth - getWidth();
            animate().setInterpolator(new BounceInterpolator()).setDuration(500).x(destX).start();
          }

          break;
        case MotionEvent.ACTION_MOVE:
          float rawX = event.getRawX();
          float rawY = event.getRawY();

          // Moves are dropped when the raw x is outside 0 to parentWidth or the raw y is outside
          // the parent's top and bottom; lastX and lastY are then left unchanged.
          if (rawX < 0 || rawX > parentWidth || rawY < parentTop || rawY > parentTop + (parentHeight)) {
            break;
          }

          //求出与上一触摸点的偏移
          float xNew = rawX - lastX;
          float yNew = rawY - lastY;

          // The 2 px threshold is only checked until the gesture counts as a drag; after that it
          // stays a drag until the next touch down.
          if (!dragging) {
            double d = Math.sqrt(xNew * xNew + yNew * yNew);  //判断当前是否为推动
            if (d < 2) {
              dragging = false;
            } else {
              dragging = true;
            }
          }

          //移动当前的控件的位置

          //图形的坐标位置
          float desX = getX() + xNew, desY = getY() + yNew;
          // The view is moved even before it counts as a drag; the new position is clamped so the
          // view stays inside the parent, for example x between 0 and parentWidth minus the view
          // width.
          float maxX = parentWidth - getWidth(), maxY = parentHeight - getHeight();

          if (desX < 0) {
            desX = 0;
          } else if (desX > maxX) {
            desX = maxX;
          }

          if (desY < 0) {
            desY = 0;
          } else if (desY > maxY) {
            desY = maxY;
          }

          setX(desX);
          setY(desY);

          //赋值坐标
          lastY = rawY;
          // Updating the last point makes the next move relative to this one, not to the touch
          // down.
          lastX = rawX;
          break;
      }
    }

    // Before dragging starts, the event goes to the normal handling, such as clicks; during a drag
    // it is consumed.
    return !dragging ? super.onTouchEvent(event) : dragging;
  }

  public void setRequestDisallow(boolean disallow) {
    this.disallowIntercept = disallow;
  }
}
