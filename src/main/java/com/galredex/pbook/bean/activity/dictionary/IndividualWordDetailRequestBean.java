/*
 * Builds the request for one word's detail; the constructor registers this class,
 * IndividualWordDetailResultBean and NET_TYPE with the Request base and fills the shared fields.
 */
package com.galredex.pbook.bean.activity.dictionary;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;

import app.util2.DeviceUtils;

/**
 * 单个单词的详情
 */

public class IndividualWordDetailRequestBean extends Request {
    public static final String NET_TYPE = "/flip/flipworddetail.json";
    private String word_id;
    private String word_name;
    private String customer_id;

    /**
     * word_id and word_name stay null here, so the caller sets whichever the lookup needs. The
     * customer id is read once, at construction, and neither word setter checks the other.
     */
    public IndividualWordDetailRequestBean() {
        this.initNetConfig(IndividualWordDetailRequestBean.class, IndividualWordDetailResultBean.class, NET_TYPE);
        setVersion(AppConfig.getServerUrl());
        setCustomer_id(CommonUtils.fileHelper.getCustomerId());
        setOs_type(DeviceUtils.getDeviceType());
        setIs_encrypt("1");//给服务器的标记
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getWord_id() {
        return word_id;
    }

    public String getWord_name() {
        return word_name;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setWord_id(String word_id) {
        this.word_id = word_id;
    }

    public void setWord_name(String word_name) {
        this.word_name = word_name;
    }
}
