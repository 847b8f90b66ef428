/*
 * Holds the request parameters for the class page endpoint, and initNetConfig pairs it with
 * HomeClassPageResultBean as the reply type. The constructor fills the customer id, device type,
 * encryption flag, a page size of 20 and a plan flag of "1". Callers then set only page_id and any
 * class filters before sending.
 */
package com.galredex.pbook.bean.home.homepage;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class ClassPageRequestBean extends Request {
    private String customer_id;
    private String page_id;
    private String class_type;
    private String class_name;
    private String is_plan;//	类型是计划

    private String count;//每页记录数,默认为  20
    /**
     * This is a relative endpoint path passed to initNetConfig. Unlike the live info and delivery
     * paths, it has no leading slash.
     */
    public static final String NET_TYPE = "org/user/getclasspage.json";

    public ClassPageRequestBean() {
        initNetConfig(ClassPageRequestBean.class, HomeClassPageResultBean.class, NET_TYPE);
        setVersion(AppConfig.getServerUrl());
        setCustomer_id(CommonUtils.fileHelper.getCustomerId());
        setOs_type(DeviceUtils.getDeviceType());
        setIs_encrypt("1");
        // Page size is a String here, so a caller that changes it passes text such as "10", not a
        // number.
        setCount("20");
        setIs_plan("1");
    }

    public String getClass_name() {
        return class_name;
    }

    public String getClass_type() {
        return class_type;
    }

    public String getCount() {
        return count;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getIs_plan() {
        return is_plan;
    }

    public String getPage_id() {
        return page_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setClass_type(String class_type) {
        this.class_type = class_type;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setIs_plan(String is_plan) {
        this.is_plan = is_plan;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }
}
