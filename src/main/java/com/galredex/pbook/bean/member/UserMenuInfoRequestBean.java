/*
 * Menu request for /system/mymenu.json, paired with UserMenuInfoResultBean as its response type.
 * The constructor fills the shared Request settings and copies the stored customer id, which
 * setCustomer_id can replace afterwards.
 */
package com.galredex.pbook.bean.member;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

/**
 * 类描述：获取动态菜单
 */
public class UserMenuInfoRequestBean extends Request {
    public static final String NET_TYPE = "/system/mymenu.json";
    private String customer_id;

    public UserMenuInfoRequestBean() {
        initNetConfig(UserMenuInfoRequestBean.class, UserMenuInfoResultBean.class, NET_TYPE);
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
