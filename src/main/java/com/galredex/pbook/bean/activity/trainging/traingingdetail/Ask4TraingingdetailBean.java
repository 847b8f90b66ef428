/*
 * Request bean for the training detail path in NET_TYPE, answered by Ans4TraingingdetailBean. The
 * constructor fills the shared request fields the same way as the other training requests. The
 * caller only needs to add training_id, which otherwise stays null.
 */
package com.galredex.pbook.bean.activity.trainging.traingingdetail;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;

import app.util2.DeviceUtils;

/**
 * Describe:训练营详情--请求参数
 */

public class Ask4TraingingdetailBean extends Request{

    //请求路径
    public static final String NET_TYPE = "/training/traingingdetail.json";
    // 用户ID
    private String customer_id;
    // 训练营ID
    private String training_id;

    public Ask4TraingingdetailBean() {
        super();
        initNetConfig(Ask4TraingingdetailBean.class, Ans4TraingingdetailBean.class, NET_TYPE);
        this.customer_id = CommonUtils.fileHelper.getCustomerId();
        this.setVersion(AppConfig.getServerUrl());
        this.setOs_type(DeviceUtils.getDeviceType());
        setIs_encrypt("1");
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getTraining_id() {
        return training_id;
    }

    /**
     * Replaces the customer id the constructor loaded, so call it after construction.
     */
    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setTraining_id(String training_id) {
        this.training_id = training_id;
    }
}
