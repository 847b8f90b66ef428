/*
 * Request that either publishes a new question or updates an existing one, chosen by the
 * constructor flag. Both paths pair with ProblemReleaseResultBean and carry the customer id plus
 * the question's id, name and content, which the caller fills in.
 */
package com.galredex.pbook.bean.wiki;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class ProblemReleaseRequestBean extends Request{
    public static final String NET_TYPE = "/faq/releaseQuestion.json";
    /**
     * Endpoint used in place of NET_TYPE when the bean is built for an edit.
     */
    public static final String MODIFY = "/faq/updateQuestion.json";

    private String customer_id;
    /**
     * Left null by the constructor in both modes; the caller sets it.
     */
    private String question_id;
    private String question_name;
    private String question_content;

    public ProblemReleaseRequestBean(boolean modify) {
        // For example, new ProblemReleaseRequestBean(true) selects /faq/updateQuestion.json and
        // false selects /faq/releaseQuestion.json; the choice is fixed once construction ends.
        String type = modify?MODIFY:NET_TYPE;
        initNetConfig(ProblemReleaseRequestBean.class, ProblemReleaseResultBean.class, type);

        setVersion(AppConfig.getServerUrl());
        setCustomer_id(CommonUtils.fileHelper.getCustomerId());
        setOs_type(DeviceUtils.getDeviceType( ));
        setIs_encrypt("1");
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getQuestion_content() {
        return question_content;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public String getQuestion_name() {
        return question_name;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setQuestion_content(String question_content) {
        this.question_content = question_content;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public void setQuestion_name(String question_name) {
        this.question_name = question_name;
    }
}
