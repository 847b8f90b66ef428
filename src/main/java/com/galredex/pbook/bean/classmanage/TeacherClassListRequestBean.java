/*
 * Describes a paged class-list request: the constructor hands initNetConfig this request type,
 * ClassHomeResultBean as the expected result type and NET_TYPE as the path, then fills defaults,
 * and callers set the remaining ids through setters before sending.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class TeacherClassListRequestBean extends Request {
    private String class_code;


    private String class_id;

    private String count;

    private String customer_id;

    private String leader_id;
    /**
     * Left null until set; unlike count it gets no default.
     */
    private String page_id;

    public static final String NET_TYPE = "/org/leader/getmyclasspage.json";

    /**
     * The customer id is read from fileHelper once here, so a later change there is not seen by
     * this instance; count starts at "10" and setCount can overwrite it.
     */
    public TeacherClassListRequestBean() {
        initNetConfig(TeacherClassListRequestBean.class, ClassHomeResultBean.class, NET_TYPE);
        setVersion(AppConfig.getServerUrl());
        setCustomer_id(CommonUtils.fileHelper.getCustomerId());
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

    public String getLeader_id() {
        return leader_id;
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

    public void setLeader_id(String leader_id) {
        this.leader_id = leader_id;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }
}
