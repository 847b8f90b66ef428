/*
 * Builds a request to cancel a class order, carrying the class id, customer id, phone and a
 * del_task value, and names CommonResultBean as the reply type. The constructor sets the inherited
 * version, OS type and is_encrypt values and fills the customer id from FileHelper before the
 * caller sets the remaining fields.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.DeviceUtils;

import util.FileHelper;

/**
 * 类描述：取消自己的计划
 */

public class ResetPlanRequestBean extends Request {
    /**
     * The constructor repeats this literal instead of using the constant, so keep the two in step
     * when the path changes.
     */
    public static final String NET_TYPE="/org/user/cancelclassorder.json";

    private String customer_phone;
    private String customer_id;
    /**
     * del_task is a free-form string with no default, and it stays null unless setDel_task is
     * called.
     */
    private String del_task;
    private String class_id;
    public ResetPlanRequestBean() {
        initNetConfig(ResetPlanRequestBean.class, CommonResultBean.class, "/org/user/cancelclassorder.json");
        setVersion(AppConfig.getServerUrl());
        // The customer id read here is overwritten by any later setCustomer_id call.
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

    public String getDel_task() {
        return del_task;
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

    public void setDel_task(String del_task) {
        this.del_task = del_task;
    }
}
