/*
 * Describes a request that either publishes a new notice or updates an existing one; the
 * constructor argument picks the path once, and the rest of the object is a plain holder of ids
 * and message text set through setters. Nothing in this class changes the path after construction,
 * so a caller switching between create and update needs a new instance.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class TeacherMessagePublishRequestBean extends Request {
    //发布 通知
    public final static String CreateMessage = "/org/leader/publishmessage.json";
    //修改通知
    public final static String ModifyMessage = "/org/leader/updatemessage.json";


    private String class_id;
    private String customer_id;
    private String customer_phone;
    private String leader_id;

    //消息id
    private String message_id;
    private String message_info;
    private String message_name;

    /**
     * Only the exact string "1" selects ModifyMessage; "0", "", "01" or null all select
     * CreateMessage, and null does not throw because equals is called on the literal.
     */
    public TeacherMessagePublishRequestBean(String action) {
        String subUrl;
        if ("1".equals(action)) {
            subUrl = ModifyMessage;
        } else {
            subUrl = CreateMessage;
        }
        initNetConfig(TeacherMessagePublishRequestBean.class, CommonResultBean.class, subUrl);
        setVersion(AppConfig.getServerUrl());
        // Customer id is copied from fileHelper at construction; unlike the list requests, no
        // count default is set.
        setCustomer_id(CommonUtils.fileHelper.getCustomerId());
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

    public String getLeader_id() {
        return leader_id;
    }

    public String getMessage_id() {
        return message_id;
    }

    public String getMessage_info() {
        return message_info;
    }

    public String getMessage_name() {
        return message_name;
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

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setMessage_info(String message_info) {
        this.message_info = message_info;
    }

    public void setMessage_name(String message_name) {
        this.message_name = message_name;
    }
}
