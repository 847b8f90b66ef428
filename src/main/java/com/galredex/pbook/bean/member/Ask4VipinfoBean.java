/*
 * VIP info request for /user/vipinfo2.json, paired with Ans4VipinfoBean. Its one own field,
 * customer_id, is copied from local storage when the bean is built and can be replaced with
 * setCustomer_id.
 */
package com.galredex.pbook.bean.member;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class Ask4VipinfoBean extends Request {

    public static final String NET_TYPE = "/user/vipinfo2.json";
    /**
     * 用户id
     */
    private String customer_id;

    public Ask4VipinfoBean() {
        initNetConfig(Ask4VipinfoBean.class, Ans4VipinfoBean.class, NET_TYPE);
        setVersion(AppConfig.getServerUrl());
        setOs_type(DeviceUtils.getDeviceType());
        setIs_encrypt("1");
        customer_id = CommonUtils.fileHelper.getCustomerId();
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }
}
