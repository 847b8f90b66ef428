/*
 * Requests one page of course deliveries for the current user and is answered with
 * Ans4MydeliveryInquiry. The constructor fills the device type, version, customer id, a page size
 * of 10, the encryption flag and the phone from the cached login. page_id stays at 0 until the
 * caller sets it.
 */
package com.galredex.pbook.bean.home.mydeliveryinquiry;

import com.galredex.pbook.bean.Request;

import app.user.GxtCacheHelper;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;
import app.config.AppConfig;

public class Ask4MydeliveryInquiry extends Request {

    public static final String NET_TYPE = "/course/getcoursedelivery.json";
    private int page_id;//	页码
    private int count;//	每页记录数,默认为 10
    private String customer_id;
    private String customer_phone;//	用户手机号

    public Ask4MydeliveryInquiry(){
        initNetConfig(Ask4MydeliveryInquiry.class, Ans4MydeliveryInquiry.class, NET_TYPE);
        setOs_type(DeviceUtils.getDeviceType());
        setVersion(AppConfig.getServerUrl());
        setCustomer_id(CommonUtils.fileHelper.getCustomerId());
        setCount(10);
        setIs_encrypt("1");
        // With no cached login, the phone becomes an empty String rather than null, so this field
        // is set to a non-null value after construction.
        setCustomer_phone(GxtCacheHelper.getLoginInfo() == null ? "" : GxtCacheHelper.getLoginInfo().getCustomer_phone());
    }

    public int getCount() {
        return count;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public int getPage_id() {
        return page_id;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public void setPage_id(int page_id) {
        this.page_id = page_id;
    }
}
