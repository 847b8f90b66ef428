/*
 * Request for a class's details on the leader side, with ClassDetailForTeacherResultBean
 * registered as its reply type. The constructor fills in the server version, customer id, device
 * type and encryption flag. That leaves leader_id, class_id and customer_phone for the caller to
 * set.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

/**
 * 老师查看班级详情接口
 *
 */
public class ClassDetailForTeacherRequestBean extends Request {

    public final static String NET_TYPE = "/org/leader/classdetail.json";

    private String customer_id;
    private String customer_phone;
    private String leader_id;//老师ID
    private String class_id;//班级ID

    public ClassDetailForTeacherRequestBean() {
        // Registers this class, its reply class and the endpoint path with the base Request. The
        // setters that follow only fill in fields.
        initNetConfig(ClassDetailForTeacherRequestBean.class, ClassDetailForTeacherResultBean.class, NET_TYPE);
        setVersion(AppConfig.getServerUrl());
        // The stored customer id is read once, at construction. A later change to the stored value
        // does not reach an existing bean unless setCustomer_id is called.
        setCustomer_id(CommonUtils.fileHelper.getCustomerId());
        setOs_type(DeviceUtils.getDeviceType());
        // The encryption flag is passed as the string "1", not as a boolean.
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

    public String getLeader_id() {
        return leader_id;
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

    public void setLeader_id(String leader_id) {
        this.leader_id = leader_id;
    }
}
