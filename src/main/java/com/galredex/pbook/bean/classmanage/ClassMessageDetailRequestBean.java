/*
 * Request for the details of one class message, with ClassMessageDetailResultBean registered as
 * its reply type. The constructor fills in the server version, customer id, a count of 10, device
 * type and the encryption flag. The class, message, task, page and phone fields stay null until
 * the caller sets them.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class ClassMessageDetailRequestBean extends Request {
    public final static String NET_TYPE = "/org/user/getmessagedetail.json";

    private String customer_id;
    private String customer_phone;
    private String class_code;
    private String class_id;
    private String message_id;//消息ID
    private String task_id;//任务ID
    private String page_id;
    private String count;


    public ClassMessageDetailRequestBean() {
        // Binds this request class, its reply class and NET_TYPE together in the base Request. The
        // remaining constructor lines only assign default field values.
        initNetConfig(ClassMessageDetailRequestBean.class, ClassMessageDetailResultBean.class, NET_TYPE);
        setVersion(AppConfig.getServerUrl());
        // The customer id is copied from stored customer data once, at construction. A later
        // change to the stored id does not reach this bean unless setCustomer_id is called.
        setCustomer_id(CommonUtils.fileHelper.getCustomerId());
        // The default page size is the text "10", and setCount can replace it. The numeric meaning
        // is left to whatever reads the request.
        setCount("10");
        setOs_type(DeviceUtils.getDeviceType());
        // The encryption flag is the string "1", the same value every classmanage request
        // constructor here sets.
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

    public String getMessage_id() {
        return message_id;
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

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }
}
