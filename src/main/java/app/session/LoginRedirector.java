/*
 * Sends the user to the home screen and then to the SSO check screen when the server's identifier
 * string shows another device. redirectIfNeeded skips the two online and offline report keys, then
 * checks the identifier string against this device's ID. startHomeActivity launches HomeActivity
 * and queues message 1, which the handler turns into an SSOCheckActivity launch 200 ms later.
 */
package app.session;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.galredex.pbook.ApplicationController;
import com.galredex.pbook.activity.bg.SSOCheckActivity;
import com.galredex.pbook.activity.homeactivity.HomeActivity;

import app.config.AppConstants;

import app.util2.DeviceUtils;

/**
 * 登录重定向
 */
public class LoginRedirector implements AppConstants {
    public static LoginRedirector instance;

    public final Context context = ApplicationController.getInstance().getApplicationContext();
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Intent checkIntent = new Intent(context, SSOCheckActivity.class);
                checkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(checkIntent);
            }
        }
    };

    public static LoginRedirector getInstance() {
        if (instance == null) {
            synchronized (LoginRedirector.class) {
                if (instance == null) {
                    instance = new LoginRedirector();
                }
            }
        }
        return instance;
    }

    public void redirectIfNeeded(String unique_identifier, String pageServerKey) {
        if ("system/newsystemuseronline.json".equals(pageServerKey) || "system/newsystemuseroffline.json".equals(pageServerKey)) {
            return;
        }

        String deviceId = DeviceUtils.getDeviceUniqueId();
        // This is a substring test: for "a,b" and device ID "c", the string has a comma and lacks
        // "c", so the redirect happens; a string without a comma never redirects.
        if (unique_identifier != null && unique_identifier.contains(",") && !unique_identifier.contains(deviceId)) {
            startHomeActivity();
        }
    }
    /**
     * 启动首页
     */
    public final void startHomeActivity() {
        Intent startMain = new Intent(context, HomeActivity.class);
        startMain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(startMain);
        // Skips queuing while message 1 is pending, so repeated calls within 200 ms open the SSO
        // screen only once.
        if (!handler.hasMessages(1)) {
            handler.sendEmptyMessageDelayed(1, 200);
        }
    }
}
