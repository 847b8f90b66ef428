/*
 * Request for /faq/releaseAnswer.json that posts answer_content to the question named by
 * question_id; its reply maps to ProblemReplyResultBean.
 */
package com.galredex.pbook.bean.wiki;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class ProblemReplyRequestBean extends Request {
    public static final String NET_TYPE = "/faq/releaseAnswer.json";
    private String customer_id;
    private String question_id;
    private String answer_content;

    /**
     * Fills the customer id, device type, version from AppConfig.getServerUrl() and is_encrypt
     * "1"; question_id and answer_content stay null until set.
     */
    public ProblemReplyRequestBean(){
        initNetConfig(ProblemReplyRequestBean.class, ProblemReplyResultBean.class, NET_TYPE);
        setVersion(AppConfig.getServerUrl());
        setCustomer_id(CommonUtils.fileHelper.getCustomerId());
        setOs_type(DeviceUtils.getDeviceType( ));
        setIs_encrypt("1");
    }

    public String getAnswer_content() {
        return answer_content;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setAnswer_content(String answer_content) {
        this.answer_content = answer_content;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }
}
