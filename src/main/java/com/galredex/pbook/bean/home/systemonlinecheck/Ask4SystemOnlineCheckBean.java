/*
 * Request for the system/newsystemuseronline.json endpoint. The constructor registers this class
 * with Ans4SystemOnlineCheckBean as its response type and fills the shared Request settings. The
 * caller then sets the customer, device and network fields through the setters. Unlike several
 * sibling requests, it does not read the customer id from local storage, so customer_id stays null
 * unless setCustomer_id is called.
 */
package com.galredex.pbook.bean.home.systemonlinecheck;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.DeviceUtils;

public class Ask4SystemOnlineCheckBean extends Request {
    /**
     * Endpoint path passed to initNetConfig in the constructor.
     */
    public static final String NET_TYPE = "system/newsystemuseronline.json";
    private String customer_id;
    private String customer_phone;

    /**
     * 当前登录的机型（苹果/安卓/手机型号）
     */
    private String os_model;
    private String client_model;
    private String clientversion;

    /**
     * 当前登录的唯一标记(mac地址/设备id)
     */
    private String unique_identifier;
    /**
     *当前登录用户的ip地址
     */
    private String userip;

    public Ask4SystemOnlineCheckBean() {
        // Links this request class to its response class and endpoint. The three setters after it
        // fill inherited Request fields, with the is_encrypt flag given as the string "1".
        initNetConfig(Ask4SystemOnlineCheckBean.class, Ans4SystemOnlineCheckBean.class, NET_TYPE);
        setOs_type(DeviceUtils.getDeviceType());
        setVersion(AppConfig.getServerUrl());
        setIs_encrypt("1");
    }

    public String getClient_model() {
        return client_model;
    }

    public String getClientversion() {
        return clientversion;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public String getOs_model() {
        return os_model;
    }

    public String getUnique_identifier() {
        return unique_identifier;
    }

    public String getUserip() {
        return userip;
    }

    public void setClient_model(String client_model) {
        this.client_model = client_model;
    }

    public void setClientversion(String clientversion) {
        this.clientversion = clientversion;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public void setOs_model(String os_model) {
        this.os_model = os_model;
    }

    public void setUnique_identifier(String unique_identifier) {
        this.unique_identifier = unique_identifier;
    }

    public void setUserip(String userip) {
        this.userip = userip;
    }
}
