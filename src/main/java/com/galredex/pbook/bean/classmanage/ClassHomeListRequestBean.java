/*
 * Paged class-list request whose endpoint is chosen once, in the constructor, from the is_plan
 * argument. ClassHomeResultBean is the reply type for both paths. The constructor also fills in
 * the server version, customer id, a page size of 10, device type and the encryption flag.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class ClassHomeListRequestBean extends Request {
    public final static String MY_CLASS = "/org/user/getmyclasspage.json";
    public final static String All_CLASS = "/org/user/getclasspage.json";
    private String customer_id;
    private String class_id;//班级ID
    private String class_code;//班级编号
    private String page_id;
    private String count;
    private String is_plan;//用户是否已选课标记

    /**
     * The argument only chooses the path. It is not stored in is_plan, which stays null until
     * setIs_plan is called, and the path cannot be changed after construction.
     */
    public ClassHomeListRequestBean(String is_plan) {
        String temp = All_CLASS;
        // Only the exact string "0" selects MY_CLASS; null, "1" or any other value keeps
        // All_CLASS. Because the constant comes first in the comparison, a null argument does not
        // throw.
        if ("0".equals(is_plan)) {
            temp = MY_CLASS;
        }
        initNetConfig(ClassHomeListRequestBean.class, ClassHomeResultBean.class, temp);
        setVersion(AppConfig.getServerUrl());
        setCustomer_id(CommonUtils.fileHelper.getCustomerId());
        // Page size is given as the string "10". page_id, class_id and class_code are left null
        // for the caller.
        setCount("10");
        setOs_type(DeviceUtils.getDeviceType());
        setIs_encrypt("1");
    }

    public String getClass_code() {
        return class_code;
    }

    public String getClass_id() {
        return class_id;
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

    public void setClass_code(String class_code) {
        this.class_code = class_code;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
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
