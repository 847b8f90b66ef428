/*
 * Builds the request that cancels a user's order for a class, with the reply decoded as
 * CommonResultBean. The constructor registers the endpoint and fills the shared customer, version,
 * device and encryption settings. The caller then supplies class_id and del_task.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class OutPlanRequestBean extends Request{
    private String class_id;
    private String customer_id;
    private String customer_phone;
    /**
     * Left null by the constructor; the caller must set it before sending if the endpoint expects
     * it.
     */
    private String del_task;
    public static final String NET_TYPE = "/org/user/cancelclassorder_logic.json";

    public OutPlanRequestBean() {
        initNetConfig(OutPlanRequestBean.class, CommonResultBean.class, NET_TYPE);
        setVersion(AppConfig.getServerUrl());
        setCustomer_id(CommonUtils.fileHelper.getCustomerId());
        setOs_type(DeviceUtils.getDeviceType());
        setIs_encrypt("1");
    }

    public String getClass_id() {
        return this.class_id;
    }

    public String getCustomer_id() {
        return this.customer_id;
    }

    public String getCustomer_phone() {
        return this.customer_phone;
    }

    public String getDel_task() {
        return this.del_task;
    }

    public void setClass_id(String value) {
        this.class_id = value;
    }

    public void setCustomer_id(String value) {
        this.customer_id = value;
    }

    public void setCustomer_phone(String value) {
        this.customer_phone = value;
    }

    public void setDel_task(String value) {
        this.del_task = value;
    }
}
