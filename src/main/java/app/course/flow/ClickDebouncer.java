/*
 * Lets one click through, then refuses further clicks until a delayed message 420 ms later reaches
 * the handler and sets canClick back to true.
 */
package app.course.flow;

import android.os.Handler;
import android.os.Message;

import logging.ErrorLogger;

/**
 * 点击防抖——短时间内重复点击会被忽略。
 */
public class ClickDebouncer {

  public boolean canClick = true;
  public Handler handler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      if (msg.what == 420) {
        try {
          canClick = true;
        } catch (Exception e) {
          ErrorLogger.log(e);
        }
      }
    }
  };

  public ClickDebouncer() {
    this.canClick = true;
  }

  /**
   * 尝试触发一次点击。返回 true 表示可以执行；false 表示处于防抖冷却中。
   */
  public boolean tryAcquireClick() {
    if (!canClick) {
      ErrorLogger.logMessage("检测到重复点击了");
      return false;
    }
    // Clearing any pending 420 message before posting keeps only one reopen timer in flight.
    this.canClick = false;
    this.handler.removeMessages(420);
    this.handler.sendEmptyMessageDelayed(420, 420L);
    return true;
  }
}
