/*
 * Request for the /user/wxregister.json endpoint, paired with Ans4Wxregister by the constructor,
 * which also fills the shared Request settings. The phone, open id, access token and platform all
 * come from the caller through setters. Nothing is read from local storage, so unset fields stay
 * null.
 */
package com.galredex.pbook.bean.home.wxregister;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.DeviceUtils;

public class Ask4Wxregister extends Request {
    public static final String NET_TYPE = "/user/wxregister.json";
    private String customer_phone;
    private String openid;
    private String accesstoken;
    /**
     * Free-form string; this class does not check its value.
     */
    private String platform;

    public Ask4Wxregister() {
        initNetConfig(Ask4Wxregister.class, Ans4Wxregister.class, NET_TYPE);
        setOs_type(DeviceUtils.getDeviceType());
        setVersion(AppConfig.getServerUrl());
        setIs_encrypt("1");
    }

    public String getAccesstoken() {
        return accesstoken;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPlatform() {
        return platform;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }


}
