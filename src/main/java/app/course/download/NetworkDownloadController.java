/*
 * Changes a course period's download state in PeriodResStatusDao when connectivity changes and
 * informs a PeriodDownloadCallback. pauseOnNetworkChange moves the period in state 3 to state 6,
 * which the code's own comment ties to a network-switch pause, then pauses and broadcasts.
 * resumeNetworkPausedDownloads moves a state-6 period to state 2, and notifyPeriodReady hands a
 * state-6 period to the callback. The static lookups rebuild a Periodlistinfo holding only the
 * period id and name.
 */
package app.course.download;

import app.analytics.PeriodResStatusDao;
import app.net2.RequestHelper;
import app.util2.CommonUtils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galredex.pbook.bean.course.Periodlistinfo;
import com.galredex.pbook.bean.dbbean.PeriodResStatusBean;

/*
 * 网络DOWNLOAD
 * 网络事件管理器
 * */
public class NetworkDownloadController {
    public PeriodDownloadCallback callback;
    /**
     * One DAO shared by every instance and by the static lookups.
     */
    public static PeriodResStatusDao periodStatusDao = new PeriodResStatusDao();

    public NetworkDownloadController() {
    }

    public NetworkDownloadController(PeriodDownloadCallback callback){
        this.callback = callback;
    }

    /*
    * 按下载状态查找总期号,无则返回null
    * */
    public static Periodlistinfo getPeriodById(int statusId) {
        // Uses the single record the DAO returns for that state, and returns null when there is
        // none.
        PeriodResStatusBean resource = periodStatusDao.findByDownloadState(statusId);
        if(resource == null)
            return null;

        Periodlistinfo info = new Periodlistinfo();
        info.setPeriod_id(resource.periodid);
        info.setPeriod_name(resource.perioidname);

        return info;
    }

    public static Periodlistinfo getPeriodByKey(String periodId) {
        PeriodResStatusBean resource = periodStatusDao.findByPeriodId(periodId);
        if(resource == null)
            return null;

        Periodlistinfo info = new Periodlistinfo();
        info.setPeriod_id(resource.periodid);
        info.setPeriod_name(resource.perioidname);

        return info;
    }

    /**
     * 判断网络是否可用
     */
    public  static boolean isNetworkAvailable(Context context) {
        return  RequestHelper.isNetworkAvailable(context);
    }

    /**
     * 判断移动网络是否连接
     */
    public static boolean isNetworkConnected(Context context) {
        // Checks only the mobile network: Wi-Fi alone gives false, and so does a device with no
        // mobile network info.
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if(mobNetInfo != null && mobNetInfo.getState() == NetworkInfo.State.CONNECTED){
            return true;
        }else{
            return false;
        }
    }

    /**
     * 从网络中恢复已经暂停的课程
     *
     */
    public void resumeNetworkPausedDownloads() {
        // 6: 因网络切换暂停
        Periodlistinfo period = getPeriodById(6);
        if(period == null) {
            CommonUtils.logVerbose("GXT", "当前没有因网络切换导致暂停的下载课程");
            return;
        }
        else {
            CommonUtils.logVerbose("GXT", "当前存在因网络切换导致暂停的下载课程");
        }
        // Only the stored state changes here; no callback is called.
        periodStatusDao.updateStatusById(period.getPeriod_id(), 2);
    }

    /***
     * 网络变化时，暂停正在进行的下载
     *
     */
    public void pauseOnNetworkChange() {
        // 获取下载状态
        Periodlistinfo period = getPeriodById(3);
        if(period == null) {
            return;
        }
        // 修改为从网络中暂停
        periodStatusDao.updateStatusById(period.getPeriod_id(), 6);
        // 暂停下载
        callback.onPause();
        // 广播
        callback.sendBroadcast("com.galredex.pbook.intent.action.courseres.NET_DOWNLOADPAUSE", period.getPeriod_id());
    }

    public void notifyPeriodReady(){
        Periodlistinfo period = getPeriodById(6);
        if(period == null)
            return;

        // Passes a period with only its id and name set.
        callback.onPeriodReady(period);
    }
}
