/*
 * A request with no query fields, answered with a StringResultBean. The constructor sets only the
 * device type, version and encryption flag.
 */
package com.galredex.pbook.bean.home.homepage;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.DeviceUtils;

public class LiveInfoRequest extends Request {
    public static final String NET_TYPE = "/system/getbroadcastliveid.json";

    public LiveInfoRequest() {
        initNetConfig(LiveInfoRequest.class, StringResultBean.class, NET_TYPE);
        setVersion(AppConfig.getServerUrl());
        setOs_type(DeviceUtils.getDeviceType());
        setIs_encrypt("1");
    }
}
