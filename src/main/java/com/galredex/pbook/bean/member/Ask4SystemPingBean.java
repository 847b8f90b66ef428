/*
 * Ping request for /system/ping.json, paired with Ans4SystemPingBean. The constructor fills the
 * shared Request settings and copies the stored customer id, but leaves customer_phone null, so
 * the phone must come from setCustomer_phone.
 */
package com.galredex.pbook.bean.member;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class Ask4SystemPingBean extends Request {

    public static final String NET_TYPE = "/system/ping.json";

    /**
     * 用户id
     */
    private String customer_id;
    /**
     * 用户手机号
     */
    private String customer_phone;

    public Ask4SystemPingBean() {
        initNetConfig(Ask4SystemPingBean.class, Ans4SystemPingBean.class, NET_TYPE);
        setVersion(AppConfig.getServerUrl());
        setOs_type(DeviceUtils.getDeviceType());
        setIs_encrypt("1");
        // Read once here; calling setCustomer_id later replaces it.
        customer_id = CommonUtils.fileHelper.getCustomerId();
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }
}
