/*
 * Reports this device's details to the server and reacts to the server's login-state answer.
 * checkOnline and the static reportDeviceInfo both build a client-model string from the device
 * model, display metrics and a few dimension resources. checkOnline hands that string to
 * sendOnlineCheck, which adds the device ID, OS release, client IP and any cached login, then
 * posts the request with onOnlineResponse as its handler. That handler calls onLogonInvalid only
 * for one logon_type and wx_logon_status pair. The static isChecking flag is shared by all
 * instances: it is cleared before each send and by stop, and set when a response arrives.
 */
package app.session;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.R;
import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.activity.netaskans.NetErrorBean;
import com.galredex.pbook.bean.home.systemonlinecheck.Ans4SystemOnlineCheckBean;
import com.galredex.pbook.bean.home.systemonlinecheck.Ask4SystemOnlineCheckBean;
import com.galredex.pbook.bean.home.systemonlinecheck.OffLineRequest;
import com.galredex.pbook.entity.LoginBackVo;

import java.util.Map;

import logging.ErrorLogger;

import app.user.GxtCacheHelper;

import app.config.AppConfig;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.util2.StringUtil;

/**
 * 在线检测
 */
public class SystemOnlineChecker {
    public static String logTag = "GXT";
    /**
     * Set by the caller before checkOnline; when it is null, an invalid login is detected but not
     * reported.
     */
    public OnlineCheckCallback callback;
    public Context context;
    public static boolean isChecking = false;

    public interface OnlineCheckCallback {
        void onLogonInvalid(); // 登录失效回调
    }

    /**
     * 在线检测回调
     */
    private void onOnlineResponse(String pageServerKey, Response abstractResponse, NetErrorBean netErrorBean, Object requestBean) {
        // Set before the error checks, so it becomes true on every response, including failed or
        // empty ones.
        isChecking = true;
        if (netErrorBean != null) return;
        if (abstractResponse == null) return;

        Ans4SystemOnlineCheckBean ans = (Ans4SystemOnlineCheckBean) abstractResponse;
        if (ans.getRlt_data() != null) {
            String logon_type = ans.getRlt_data().getLogon_type();
            String wx_logon_status = ans.getRlt_data().getWx_logon_status();
            // Both fields must be non-empty, and logon_type "2" with wx_logon_status "-1" is the
            // only pair that fires the callback; for example, "2" with "0" does nothing.
            if (CommonUtils.isNotEmptyStr(logon_type)
                    && CommonUtils.isNotEmptyStr(wx_logon_status)
                    && logon_type.equals("2") && wx_logon_status.equals("-1")) {
                if (callback != null) {
                    callback.onLogonInvalid();
                }
            }
        }
    }

    /**
     * 上报设备信息
     */
    public static void reportDeviceInfo(Context context) {
        // The context must be an Activity to read window metrics; any other context throws
        // ClassCastException, which the catch prints, and no report is sent.
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);

            StringBuilder sb = new StringBuilder();
            sb.append(Build.MODEL).append("(");
            sb.append(dm.heightPixels).append("X").append(dm.widthPixels).append(" : ");
            sb.append(dm.density).append(" : ");
            sb.append(dm.densityDpi).append(" : ");
            // Density-independent size: 2400x1080 px at density 2.75 gives 872X392 after
            // truncation. The part is skipped at density 0, where float division would give
            // infinity.
            if (dm.density != 0) {
                sb.append((int) (dm.heightPixels / dm.density)).append("X");
                sb.append((int) (dm.widthPixels / dm.density)).append(" : ");
            }
            sb.append(CommonUtils.getDimenOffset(R.dimen.lookupwidth)).append(" X ");
            sb.append(CommonUtils.getDimenOffset(R.dimen.lookuplength)).append(" X ");
            sb.append(CommonUtils.getDimenOffset(R.dimen.lookupsw)).append(" : ");
            sb.append(AppConfig.roundTo3Decimals(CommonUtils.getDimen(R.dimen.dp_1))).append(" X ");
            sb.append(AppConfig.roundTo3Decimals(CommonUtils.getDimen(R.dimen.dp_1)));
            sb.append(")");

            OffLineRequest request = new OffLineRequest();
            // Carries the same device ID, version and model fields as the online check, but no IP
            // or login details.
            request.setUnique_identifier(DeviceUtils.getDeviceUniqueId());
            request.setClientversion(pi.versionName);
            request.setClient_model(sb.toString());
            request.setOs_model(Build.VERSION.RELEASE);

            CommonUtils.stringHelper.postJson(request, SystemOnlineChecker::onOfflineResponse);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ignores the response to the device report.
     */
    public static void onOfflineResponse(String pageServerKey, Response abstractResponse, NetErrorBean netErrorBean, Object requestBean) {
    }

    /**
     * 初始化上报
     */
    public void checkOnline(Context context) {
        try {
            // Kept on the instance; reading metrics below has the same Activity requirement as
            // reportDeviceInfo, but failures go to ErrorLogger.
            this.context = context;

            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);

            StringBuilder clientModel = new StringBuilder();
            clientModel.append(Build.MODEL).append("(");
            clientModel.append(dm.heightPixels).append("X").append(dm.widthPixels).append(" : ");
            clientModel.append(dm.density).append(" : ");
            clientModel.append(dm.densityDpi).append(" : ");
            if (dm.density != 0) {
                clientModel.append((int) (dm.heightPixels / dm.density)).append("X");
                clientModel.append((int) (dm.widthPixels / dm.density)).append(" : ");
            }
            clientModel.append(CommonUtils.getDimenOffset(R.dimen.lookupwidth)).append(" X ");
            clientModel.append(CommonUtils.getDimenOffset(R.dimen.lookuplength)).append(" X ");
            clientModel.append(CommonUtils.getDimenOffset(R.dimen.lookupsw)).append(" : ");
            clientModel.append(AppConfig.roundTo3Decimals(CommonUtils.getDimen(R.dimen.dp_1))).append(" X ");
            clientModel.append(AppConfig.roundTo3Decimals(CommonUtils.getDimen(R.dimen.dp_1)));
            clientModel.append(")");

            sendOnlineCheck(null, pi.versionName, clientModel.toString());
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * 发送在线检测
     */
    public final void sendOnlineCheck(String userip, String clientversion, String client_model) {
        try {
            Ask4SystemOnlineCheckBean ask4SystemOnlineCheckBean = new Ask4SystemOnlineCheckBean();
            ask4SystemOnlineCheckBean.setUnique_identifier(DeviceUtils.getDeviceUniqueId());
            ask4SystemOnlineCheckBean.setClientversion(clientversion);
            ask4SystemOnlineCheckBean.setClient_model(client_model);
            // When StringUtil reports userip as empty, getClientIp supplies the value; checkOnline
            // passes null here.
            ask4SystemOnlineCheckBean.setUserip(!StringUtil.isNotEmpty(userip) ? getClientIp() : userip);
            ask4SystemOnlineCheckBean.setOs_model(Build.VERSION.RELEASE);

            // Phone and customer ID are added only when cached login info exists; otherwise the
            // request goes without them.
            LoginBackVo loginInfo = GxtCacheHelper.getLoginInfo();
            if (loginInfo != null) {
                ask4SystemOnlineCheckBean.setCustomer_phone(loginInfo.getCustomer_phone());
                ask4SystemOnlineCheckBean.setCustomer_id(loginInfo.getCustomer_id());
            }

            // Cleared just before posting, so the flag stays false until onOnlineResponse runs.
            isChecking = false;
            CommonUtils.stringHelper.postJson(ask4SystemOnlineCheckBean, this::onOnlineResponse);
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * 单点登录校验：返回结果带有其他设备的登录信息时，打开多设备登录提示页(SSOCheckActivity)
     */
    public static void checkSsoLogin(Map<String, String> ssoInfo) {
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK. Each map
        // entry becomes a string extra, and an empty map starts the screen with none.
        Context app = ApplicationController.getInstance();
        Intent intent = new Intent();
        intent.setClassName(app, "com.galredex.pbook.activity.bg.SSOCheckActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (Map.Entry<String, String> info : ssoInfo.entrySet()) {
            intent.putExtra(info.getKey(), info.getValue());
        }
        app.startActivity(intent);
    }

    /**
     * 停止单点登录校验(退出登录后)
     */
    public static void stop(Context context) {
        // Only resets the shared flag.
        isChecking = false;
    }

    // 获取IP
    public static String getClientIp() {
        // Returns the same fixed string on every call; sendOnlineCheck uses it whenever no IP is
        // passed.
        return "0.0.0.4";
    }
}
