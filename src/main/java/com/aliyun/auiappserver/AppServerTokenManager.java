/*
 * Logs in to the app server and keeps the returned token and the credentials in static fields
 * shared by the whole process. refreshToken repeats the login with the stored credentials.
 */
package com.aliyun.auiappserver;

import android.text.TextUtils;

import com.aliyun.aliinteraction.base.Callback;
import com.aliyun.aliinteraction.error.Errors;
import com.aliyun.aliinteraction.util.Util;
import com.aliyun.auiappserver.model.AppServerToken;
import com.aliyun.auiappserver.model.LoginRequest;

public class AppServerTokenManager {

    /**
     * Stays null until the first successful login, so getAppServerToken returns null before then.
     */
    private static String appServerToken;
    private static String username;
    private static String password;

    public static void login(String u, String p, final Callback<Void> callback) {
        LoginRequest request = new LoginRequest();
        request.username = u;
        request.password = p;

        AppServerApi.instance().login(request).invoke(new Callback<AppServerToken>() {
            @Override
            public void onSuccess(AppServerToken data) {
                // The token and credentials are stored only on success; a failed login keeps the
                // previous values.
                appServerToken = data.token;
                username = u;
                password = p;
                Util.callSuccess(callback);
            }

            @Override
            public void onError(com.aliyun.aliinteraction.base.Error error) {
                Util.callError(callback, error);
            }
        });
    }

    /**
     * Needs an earlier successful login; without stored credentials it reports BIZ_ERROR to the
     * callback instead of calling the server.
     */
    public static void refreshToken(Callback<Void> callback) {
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            login(username, password, callback);
        } else {
            Util.callError(callback, Errors.BIZ_ERROR);
        }
    }

    public static String getAppServerToken() {
        return appServerToken;
    }
}
