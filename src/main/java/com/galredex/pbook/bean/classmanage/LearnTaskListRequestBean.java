/*
 * Builds the request that pages through a class's learning tasks, with the reply decoded as
 * LearnTaskListResultBean. The constructor registers the endpoint path and result type through the
 * inherited initNetConfig. It then fills the shared settings: server version, the stored customer
 * id, device type and the encryption flag. The caller sets class and page fields before sending.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class LearnTaskListRequestBean extends Request {
    private String class_code;
    private String class_id;
    private String count;
    private String customer_id;
    private String customer_phone;
    private String page_id;
    /**
     * Path passed to initNetConfig in the constructor; it differs only in its middle segment from
     * the one in MakingPlanTaskListRequestBean.
     */
    public static final String NET_TYPE = "/org/user/gettaskpage.json";

    public LearnTaskListRequestBean() {
        initNetConfig(LearnTaskListRequestBean.class, LearnTaskListResultBean.class, NET_TYPE);
        setVersion(AppConfig.getServerUrl());
        setCustomer_id(CommonUtils.fileHelper.getCustomerId());
        // A fixed count of "999" asks for a page far larger than a typical list. Callers may
        // override it with setCount after construction.
        setCount("999");
        setOs_type(DeviceUtils.getDeviceType());
        // Is_encrypt is sent as the string "1", not as a boolean.
        setIs_encrypt("1");
    }

    public String getClass_code() {
        return this.class_code;
    }

    public String getClass_id() {
        return this.class_id;
    }

    public String getCount() {
        return this.count;
    }

    public String getCustomer_id() {
        return this.customer_id;
    }

    public String getCustomer_phone() {
        return this.customer_phone;
    }

    public String getPage_id() {
        return this.page_id;
    }

    public void setClass_code(String value) {
        this.class_code = value;
    }

    public void setClass_id(String value) {
        this.class_id = value;
    }

    public void setCount(String value) {
        this.count = value;
    }

    public void setCustomer_id(String value) {
        this.customer_id = value;
    }

    public void setCustomer_phone(String value) {
        this.customer_phone = value;
    }

    public void setPage_id(String value) {
        this.page_id = value;
    }
}
