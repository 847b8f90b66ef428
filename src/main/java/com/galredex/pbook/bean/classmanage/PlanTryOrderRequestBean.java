/*
 * Holds the fields for ordering a class, including a VIP purchase choice, scholarship use and a
 * delivery contact and address, as a Request subclass. The constructor passes this class,
 * PlanOrderResultBean and the secondclassorder.json path to initNetConfig. It then fills the
 * inherited version, OS type and is_encrypt values and copies the stored customer id. Callers then
 * set class_id, the phone and the delivery fields through the setters. Every field is a String and
 * stays null until something assigns it.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.DeviceUtils;

import util.FileHelper;

/**
 * 类描述：体验课下订单
 */

public class PlanTryOrderRequestBean extends Request {

    private String class_id;
    private String customer_id;
    private String customer_phone;
    private String buy_vip;
    private String use_scholarshipfee;
    private String delivery_name;
    /**
     * The delivery fields that follow are independent strings, and nothing here checks that the
     * province, city and district codes are present or consistent with one another.
     */
    private String delivery_phone;
    private String province_code;
    private String city_code;
    private String district_code;
    private String delivery_address;

    public PlanTryOrderRequestBean() {
        // The request class, the expected result type and the endpoint path are fixed here, so
        // every instance targets the same endpoint. PlanTryRequestBean uses the same result type
        // but a different path.
        initNetConfig(PlanTryOrderRequestBean.class, PlanOrderResultBean.class, "/org/user/secondclassorder.json");
        setVersion(AppConfig.getServerUrl());
        // customer_id is filled from FileHelper when the bean is built, and a later setCustomer_id
        // call replaces it.
        setCustomer_id(FileHelper.fileHelper.getCustomerId());
        setOs_type(DeviceUtils.getDeviceType());
        // is_encrypt is given the string "1", not a boolean, for every instance.
        setIs_encrypt("1");
    }

    /**
     * 是否购买vip
     * @return
     */
    public String getBuy_vip() {
        return buy_vip;
    }

    public String getCity_code() {
        return city_code;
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

    public String getDelivery_address() {
        return delivery_address;
    }

    public String getDelivery_name() {
        return delivery_name;
    }

    public String getDelivery_phone() {
        return delivery_phone;
    }

    public String getDistrict_code() {
        return district_code;
    }

    public String getProvince_code() {
        return province_code;
    }

    /**
     * 是否使用助学金
     * @return
     */
    public String getUse_scholarshipfee() {
        return use_scholarshipfee;
    }

    /**
     * 是否购买vip
     * @param buy_vip
     */
    public void setBuy_vip(String buy_vip) {
        // The value is stored as given with no check, so the caller decides the text format of
        // this flag.
        this.buy_vip = buy_vip;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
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

    public void setDelivery_address(String delivery_address) {
        this.delivery_address = delivery_address;
    }

    public void setDelivery_name(String delivery_name) {
        this.delivery_name = delivery_name;
    }

    public void setDelivery_phone(String delivery_phone) {
        this.delivery_phone = delivery_phone;
    }

    public void setDistrict_code(String district_code) {
        this.district_code = district_code;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    /**
     * 是否使用助学金
     * @param use_scholarshipfee
     */
    public void setUse_scholarshipfee(String use_scholarshipfee) {
        this.use_scholarshipfee = use_scholarshipfee;
    }
}
