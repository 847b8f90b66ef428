// Stand-in for Aliyun AUI app server client (outside service, not served): the live room's app server is not
// there, so every request answers its callback with an error: the user is not signed in.
package com.aliyun.auiappserver;

import com.aliyun.aliinteraction.base.Error;
import com.aliyun.auiappserver.model.AppServerToken;
import com.aliyun.auiappserver.model.LoginRequest;

public class AppServerApi {

    private static final AppServerApi instance = new AppServerApi();

    public static AppServerApi instance() {
        return instance;
    }

    public ApiInvoker<AppServerToken> login(LoginRequest request) {
        return callback -> callback.onError(new Error("live app server not available"));
    }
}
