/*
 * Has the same fields and constructor defaults as ClassPageRequestBean but is bound to the class
 * page search endpoint. Its reply is parsed into the same HomeClassPageResultBean, so both
 * requests yield the same page structure.
 */
package com.galredex.pbook.bean.home.homepage;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;

/**
 * 课程搜索Bean
 */
public class ClassSearchRequestBean extends Request {
    public static final String NET_TYPE = "org/user/classpagesearch.json";
    private String customer_id;
    private String page_id;
    private String class_type;
    private String class_name;
    /**
     * The constructor sets this to "1", so a caller wanting a different value must overwrite it
     * after construction.
     */
    private String is_plan;
    /**
     * Kept as a String; the constructor sets "20", and page_id stays null until the caller sets
     * it.
     */
    private String count;


    public ClassSearchRequestBean() {
        initNetConfig(ClassSearchRequestBean.class, HomeClassPageResultBean.class, NET_TYPE);
        setVersion(AppConfig.getServerUrl());
        setCustomer_id(CommonUtils.fileHelper.getCustomerId());
        setOs_type(DeviceUtils.getDeviceType());
        setIs_encrypt("1");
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
