/*
 * Describes a task-deletion request: the constructor passes this type, CommonResultBean as the
 * expected result type and the deletetask path to initNetConfig, then fills the same defaults as
 * the class-list request. Callers then set task_id and the other ids through setters; none of them
 * is checked here.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class TeacherDeleteTaskRequestBean extends Request {
    private String class_code;
    private String class_id;

    private String count;

    private String customer_id;
    /**
     * Never filled by the constructor, so it stays null unless set.
     */
    private String customer_phone;

    private String leader_id;

    private String page_id;

    /**
     * Null until setTask_id is called; the constructor does not require it.
     */
    private String task_id;

    public final static String NET_TYPE = "/org/leader/deletetask.json";

    /**
     * Defaults set here: version from AppConfig.getServerUrl(), customer id read once from
     * fileHelper, count "10", os type from DeviceUtils and is_encrypt "1"; any setter called
     * afterwards replaces them.
     */
    public TeacherDeleteTaskRequestBean() {
        initNetConfig(TeacherDeleteTaskRequestBean.class, CommonResultBean.class, NET_TYPE);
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

    public String getCustomer_phone() {
        return customer_phone;
    }

    public String getLeader_id() {
        return leader_id;
    }

    public String getPage_id() {
        return page_id;
    }

    public String getTask_id() {
        return task_id;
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

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public void setLeader_id(String leader_id) {
        this.leader_id = leader_id;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }
}
