/*
 * Builds the request for one library's study summary; the constructor registers this class,
 * LearningInfoResultBean and NET_TYPE with the Request base and fills the shared fields.
 */
package com.galredex.pbook.bean.activity.dictionary;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;

import app.util2.DeviceUtils;

public class LearningInfoRequestBean extends Request {
    public static final String NET_TYPE = "/lexicon/gettaskindex.json";
    private String lexicon_id; //词库id
    private String customer_id;

    /**
     * lexicon_id stays null here, so the caller sets it before sending; the customer id is read
     * once, at construction.
     */
    public LearningInfoRequestBean() {
        this.initNetConfig(LearningInfoRequestBean.class, LearningInfoResultBean.class, NET_TYPE);
        setVersion(AppConfig.getServerUrl());
        setCustomer_id(CommonUtils.fileHelper.getCustomerId());
        setOs_type(DeviceUtils.getDeviceType());
        setIs_encrypt("1");//给服务器的标记
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getLexicon_id() {
        return lexicon_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setLexicon_id(String lexicon_id) {
        this.lexicon_id = lexicon_id;
    }
}
