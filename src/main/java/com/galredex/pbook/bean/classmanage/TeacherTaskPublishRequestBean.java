/*
 * Describes a request that publishes a new task or updates an existing one: the constructor's
 * action argument chooses the path, hands it with this type and CommonResultBean to initNetConfig,
 * and sets shared defaults. The task fields are then filled through setters; every one, including
 * dates and flags, is a String passed along unchanged with no format or presence checks here.
 * Nothing in this class changes the chosen path later, so switching between create and update
 * needs a new instance.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class TeacherTaskPublishRequestBean extends Request {
    //发布
    public final static String CreatePublish = "/org/leader/publishtask.json";
    //修改
    public final static String ModifyPublish = "/org/leader/updatetask.json";
    /**
     * Holds whatever string the caller supplies; no joining or splitting of several ids happens
     * here.
     */
    private String answer_ids;

    /**
     * Kept as text; no allowed values are enforced here.
     */
    private String can_reply;

    private String class_id;
    private String customer_id;

    private String customer_phone;
    private String leader_id;
    /**
     * Stored as given; no date format is parsed or checked.
     */
    private String study_date;

    private String task_attrobj;

    private String task_attrsteps;

    private String task_desc;

    /**
     * Left null unless set; the constructor does not tie it to the chosen path, so nothing here
     * ensures it is present when action "1" picked the update path.
     */
    private String task_id;

    private String task_info;

    private String task_name;

    private String task_type;
    //试学
    private String trial_status;

    /**
     * Only the exact string "1" selects ModifyPublish; any other value, including null, selects
     * CreatePublish without throwing, because equals is called on the literal "1".
     */
    public TeacherTaskPublishRequestBean(String action) {
        String subUrl;
        if ("1".equals(action)) {
            subUrl = ModifyPublish;
        } else {
            subUrl = CreatePublish;
        }
        initNetConfig(TeacherTaskPublishRequestBean.class, CommonResultBean.class, subUrl);
        setVersion(AppConfig.getServerUrl());
        setCustomer_id(CommonUtils.fileHelper.getCustomerId());
        // No count default is set, unlike the list requests.
        setOs_type(DeviceUtils.getDeviceType());
        setIs_encrypt("1");

    }

    public String getAnswer_ids() {
        return answer_ids;
    }

    public String getCan_reply() {
        return can_reply;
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

    public String getStudy_date() {
        return study_date;
    }

    public String getTask_attrobj() {
        return task_attrobj;
    }

    public String getTask_attrsteps() {
        return task_attrsteps;
    }

    public String getTask_desc() {
        return task_desc;
    }

    public String getTask_id() {
        return task_id;
    }

    public String getTask_info() {
        return task_info;
    }

    public String getTask_name() {
        return task_name;
    }

    public String getTask_type() {
        return task_type;
    }

    public String getTrial_status() {
        return trial_status;
    }

    public void setAnswer_ids(String answer_ids) {
        this.answer_ids = answer_ids;
    }

    public void setCan_reply(String can_reply) {
        this.can_reply = can_reply;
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

    public void setStudy_date(String study_date) {
        this.study_date = study_date;
    }

    public void setTask_attrobj(String task_attrobj) {
        this.task_attrobj = task_attrobj;
    }

    public void setTask_attrsteps(String task_attrsteps) {
        this.task_attrsteps = task_attrsteps;
    }

    public void setTask_desc(String task_desc) {
        this.task_desc = task_desc;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public void setTask_info(String task_info) {
        this.task_info = task_info;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public void setTrial_status(String trial_status) {
        this.trial_status = trial_status;
    }
}
