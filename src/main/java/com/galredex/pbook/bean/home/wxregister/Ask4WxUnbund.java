/*
 * Request for the /user/wxunbundling.json endpoint, paired with Ans4WxUnbund. Its only own field
 * is the customer phone, which the caller must set, since the constructor only fills the shared
 * Request settings.
 */
package com.galredex.pbook.bean.home.wxregister;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.DeviceUtils;

public class Ask4WxUnbund extends Request {
    public static final String NET_TYPE = "/user/wxunbundling.json";
    private String customer_phone;

    public Ask4WxUnbund() {
        initNetConfig(Ask4WxUnbund.class, Ans4WxUnbund.class, NET_TYPE);
        setOs_type(DeviceUtils.getDeviceType());
        setVersion(AppConfig.getServerUrl());
        setIs_encrypt("1");
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }


}
