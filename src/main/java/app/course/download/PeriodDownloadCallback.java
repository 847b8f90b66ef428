/*
 * Receives pause, period-ready and broadcast requests from NetworkDownloadController; the
 * broadcast value is a period id.
 */
package app.course.download;

import com.galredex.pbook.bean.course.Periodlistinfo;

/*
 * 事件回调接口
 * */
public interface PeriodDownloadCallback {
    // 下载状态回调
    void onPause();
    void onPeriodReady(Periodlistinfo periodReady);
    void sendBroadcast(String action, String value);
}
