/*
 * Builds the request that places or updates a class plan order, with the reply decoded as
 * PlanOrderResultBean. The constructor's flag picks between two endpoint paths, both decoded into
 * the same result type. The shared customer, version, device and encryption settings are then set.
 * The caller fills the class, start task, interval, delivery and region fields, all of which stay
 * null until set.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class PlanOrderRequestBean extends Request {
    private String begin_task_id;
    private String buy_vip;
    private String city_code;
    private String class_id;
    private String customer_id;
    private String customer_phone;
    /**
     * The three delivery fields and the three region codes are separate strings; nothing here
     * checks that they are filled together.
     */
    private String delivery_address;
    private String delivery_name;
    private String delivery_phone;
    private String district_code;
    private String plan_interval;
    private String province_code;
    /**
     * Kept as a string like buy_vip; nothing here checks its value.
     */
    private String use_scholarshipfee;

    /**
     * With isSetPlay true the update path is registered, otherwise the create path. The flag is
     * not stored, so once the object is built the endpoint cannot change.
     */
    public PlanOrderRequestBean(boolean isSetPlay) {
        String url = "/org/user/classorder.json";
        if (isSetPlay) {
            url = "/org/user/updateclassorder.json";
        }
        initNetConfig(PlanOrderRequestBean.class, PlanOrderResultBean.class, url);
        setVersion(AppConfig.getServerUrl());
        setCustomer_id(CommonUtils.fileHelper.getCustomerId());
        setOs_type(DeviceUtils.getDeviceType());
        setIs_encrypt("1");
    }

    public String getBegin_task_id() {
        return this.begin_task_id;
    }

    public String getBuy_vip() {
        return this.buy_vip;
    }

    public String getCity_code() {
        return this.city_code;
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

    public String getDelivery_address() {
        return this.delivery_address;
    }

    public String getDelivery_name() {
        return this.delivery_name;
    }

    public String getDelivery_phone() {
        return this.delivery_phone;
    }

    public String getDistrict_code() {
        return this.district_code;
    }

    public String getPlan_interval() {
        return this.plan_interval;
    }

    public String getProvince_code() {
        return this.province_code;
    }

    public String getUse_scholarshipfee() {
        return this.use_scholarshipfee;
    }

    public void setBegin_task_id(String value) {
        this.begin_task_id = value;
    }

    public void setBuy_vip(String value) {
        this.buy_vip = value;
    }

    public void setCity_code(String value) {
        this.city_code = value;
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

    public void setDelivery_address(String value) {
        this.delivery_address = value;
    }

    public void setDelivery_name(String value) {
        this.delivery_name = value;
    }

    public void setDelivery_phone(String value) {
        this.delivery_phone = value;
    }

    public void setDistrict_code(String value) {
        this.district_code = value;
    }

    public void setPlan_interval(String value) {
        this.plan_interval = value;
    }

    public void setProvince_code(String value) {
        this.province_code = value;
    }

    public void setUse_scholarshipfee(String value) {
        this.use_scholarshipfee = value;
    }
}
