/*
 * Builds the parameters for a request to "/faq/answerdetail.json" that loads one reply. The
 * constructor ties the request to ReplyDetailResultBean and fills in session values. The caller
 * must then set answer_id.
 */
package com.galredex.pbook.bean.wiki;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;

import app.util2.DeviceUtils;

/**
 * 评论详情请求
 */
public class ReplyDetailRequestBean extends Request {
    public static final String NET_TYPE = "/faq/answerdetail.json";

    /**
     * 当前登录用户的ID
     */
    private String customer_id;
    /**
     * 回答id
     */
    private String answer_id;


    public ReplyDetailRequestBean() {
        // Unlike the list requests, no count or page_id exists here, because the request names one
        // reply by answer_id.
        initNetConfig(ReplyDetailRequestBean.class, ReplyDetailResultBean.class, NET_TYPE);
        setVersion(AppConfig.getServerUrl());
        setOs_type(DeviceUtils.getDeviceType());
        setCustomer_id(CommonUtils.fileHelper.getCustomerId());
        setIs_encrypt("1");
    }

    public String getAnswer_id() {
        return answer_id;
    }


    public String getCustomer_id() {
        return customer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }


}
