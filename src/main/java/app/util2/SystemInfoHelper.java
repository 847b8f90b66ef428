/*
 * Instance helpers read screen metrics, resource ids and colors, the app version name, and
 * connectivity state, all from the ApplicationController singleton rather than a passed-in
 * context. Lookups that may fail are wrapped so that errors go to CommonUtils.logException and the
 * method returns a default, either an empty string or false. CommonUtils reaches getColor2 through
 * its shared systemInfo instance.
 */
package app.util2;

import android.content.Context;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

import com.galredex.pbook.ApplicationController;

public class SystemInfoHelper {

    /**
     * 获取手机屏幕区域
     *
     * @param context  ApplicationController
     * @return 屏幕区域
     */
    public Rect getScreenRect(ApplicationController context) {
        // The rectangle always starts at the origin and spans the width and height reported by the
        // resources' display metrics.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new Rect(0, 0, dm.widthPixels, dm.heightPixels);
    }

    public int getResourceId(String id){
        Context context = ApplicationController.getInstance().getApplicationContext();
        // The name is resolved only among "id" resources of the app's own package; getIdentifier
        // returns 0 when no such id exists.
        return ApplicationController.getInstance().getResources().getIdentifier(id, "id", context.getPackageName());
    }

    /**
     * 获取当前版本名称
     *
     * @return 版本名称，失败时为空字符串
     */
    public String getVersionName() {
        // The empty-string default is what callers receive when the package lookup throws.
        String versionName = "";
        try {
        	 Context context = ApplicationController.getInstance().getApplicationContext();
             versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        return versionName;
    }


    /**
     * 判断网络是否连接
     */
    public boolean isNetworkAvailable() {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) ApplicationController.getInstance().getApplicationContext().getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivity.getActiveNetworkInfo();
            // Availability rests on isAvailable of the active network only; any exception along
            // the way also ends in false.
            if (info != null && info.isAvailable()) {
                return true;
            } else {
                CommonUtils.logVerbose("GXT", "无网络");
                return false;
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        return false;
    }

    /**
     * 判断是否是wifi下
     *
     * @return 是否为wifi
     * @Description: 即判断联网是否是wifi
     */
    public boolean isWifiConnected() {
        // True only when an active network is available and the Wi-Fi info reports CONNECTED. A
        // connected mobile network returns false explicitly, and the no-network paths fall through
        // to false.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) ApplicationController
                    .getInstance().getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectivityManager
                    .getActiveNetworkInfo();
            // 先判断是否网络可用
            if (activeNetInfo != null && activeNetInfo.isAvailable()) {
                NetworkInfo mobNetInfo = connectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo wifiNetInfo = connectivityManager
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                // Wi-Fi is checked before mobile, so when both report CONNECTED the result is
                // true. Swapping the branches changes that outcome.
                if (wifiNetInfo != null
                        && wifiNetInfo.getState() == NetworkInfo.State.CONNECTED) {
                    CommonUtils.logVerbose("GXT", "wifi网络");
                    return true;
                } else if (mobNetInfo != null
                        && mobNetInfo.getState() == NetworkInfo.State.CONNECTED) {
                    CommonUtils.logVerbose("GXT", "34网络");
                    return false;
                } else {
                    // 无数据网络和无wifi网络
                }
            } else {
                CommonUtils.logVerbose("GXT", "无网络");
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        return false;
    }

    public static float dpToPx(float dp) {
        // Unlike ScreenUtils.dpToPx, the 0.5 is added but never truncated. For example, 10dp at
        // density 3 returns 30.5 here, while ScreenUtils returns 30.
        return dp * ApplicationController.getInstance().getApplicationContext().getResources().getDisplayMetrics().density + 0.5f;
    }

    public int getColor2(int colorId) {
        // This uses the theme-less Resources.getColor, which throws Resources.NotFoundException
        // for an unknown id.
        return ApplicationController.getInstance().getResources()
                .getColor(colorId);
    }

    /**
     * 获取屏幕的高度
     */
    public int getScreenHeight() {
        Context context = ApplicationController.getInstance().getApplicationContext();
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕的宽度
     */
    public int getScreenWidth() {
        Context context = ApplicationController.getInstance().getApplicationContext();
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
