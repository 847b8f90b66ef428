/*
 * Request for the /faq/followQuestion.json endpoint that sends a follow status for one question on
 * behalf of the current customer. The constructor pairs it with CollectionProblemResultBean and
 * fills the shared fields, while question_id and follow_status stay null until the caller sets
 * them.
 */
package com.galredex.pbook.bean.wiki;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class CollectionProblemRequestBean extends Request {
    public static final String NET_TYPE = "/faq/followQuestion.json";
    private String customer_id;
    private String follow_status;
    private String question_id;

    /**
     * The customer id is read once here, so a later change of customer is only reflected if
     * setCustomer_id is called again; version comes from AppConfig.getServerUrl() and is_encrypt
     * is fixed at "1".
     */
    public CollectionProblemRequestBean() {
        initNetConfig(CollectionProblemRequestBean.class, CollectionProblemResultBean.class, NET_TYPE);
        setVersion(AppConfig.getServerUrl());
        setCustomer_id(CommonUtils.fileHelper.getCustomerId());
        setOs_type(DeviceUtils.getDeviceType( ));
        setIs_encrypt("1");
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getFollow_status() {
        return follow_status;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setFollow_status(String follow_status) {
        this.follow_status = follow_status;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }
}
