/*
 * Builds the request for a trial class order, carrying only the class id, customer id and phone.
 * The constructor sets the same inherited values as the other request beans and registers
 * trialclassorder.json with PlanOrderResultBean as its result type.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.DeviceUtils;

import util.FileHelper;

/**
 * 类描述：体验课的网络请求
 */

public class PlanTryRequestBean extends Request {

    private String customer_id;
    private String customer_phone;
    private String class_id;
    public PlanTryRequestBean() {
        initNetConfig(PlanTryRequestBean.class, PlanOrderResultBean.class, "/org/user/trialclassorder.json");
        setVersion(AppConfig.getServerUrl());
        // The customer id comes from FileHelper at construction, and calling setCustomer_id
        // afterwards overrides it.
        setCustomer_id(FileHelper.fileHelper.getCustomerId());
        setOs_type(DeviceUtils.getDeviceType());
        setIs_encrypt("1");

    }
    public String getClass_id() {
        return class_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }
}
