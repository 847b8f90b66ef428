/*
 * Request bean for the customer recommend endpoint. The constructor links this class,
 * Ans4CustomerRecommendBean and NET_TYPE through initNetConfig. It fills in the stored customer
 * id, device type and encryption flag "1", so a new instance needs no further setup.
 */
package com.galredex.pbook.bean.activity.recommendfriend;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;

/**
 * 用户推荐界面请求
 */
public class Ask4CustomerRecommendBean extends Request{
    public static final String NET_TYPE ="/user/customerrecommend.json";
    private String customer_id;
    public Ask4CustomerRecommendBean() {
        initNetConfig(Ask4CustomerRecommendBean.class, Ans4CustomerRecommendBean.class, NET_TYPE);
        customer_id= CommonUtils.fileHelper.getCustomerId();
        setVersion(AppConfig.getServerUrl());
        setOs_type(DeviceUtils.getDeviceType());
        setIs_encrypt("1");
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }
}
