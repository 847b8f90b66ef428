package app.touch;

import android.view.MotionEvent;

/**
 * 触摸事件处理器接口。
 */
public interface TouchHandler {

  /**
   * 设置触摸模式。
   *
   * @param mode 触摸模式
   */
  void setTouchMode(int mode);

  /**
   * 判断触摸是否已锁定。
   *
   * @return true 表示触摸已锁定
   */
  boolean isTouchLocked();

  /**
   * 取消当前触摸操作。
   */
  void cancelTouch();

  /**
   * 重置触摸状态。
   */
  void resetTouch();

  /**
   * 拦截触摸事件。
   *
   * @param event 触摸事件
   * @return true 表示事件已被拦截
   */
  boolean onInterceptTouchEvent(MotionEvent event);

  /**
   * 处理触摸事件。
   *
   * @param event 触摸事件
   * @return true 表示事件已被消费
   */
  boolean onTouchEvent(MotionEvent event);

}
