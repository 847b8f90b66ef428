/*
 * Builds the parameters for a request to "/faq/answerlist.json" that fetches one page of replies
 * to a question. The constructor ties the request to QuestionReplyListResultBean and fills in
 * fixed and session values. The caller then sets question_id and page_id before sending.
 */
package com.galredex.pbook.bean.wiki;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;

import app.util2.DeviceUtils;

public class QuestionReplyListRequestBean extends Request {
    public static final String NET_TYPE = "/faq/answerlist.json";
    private String question_id;
    private String count;//每页数据数量
    private String customer_id;//当前登录用户的ID
    private String page_id;//页码

    public QuestionReplyListRequestBean() {
        initNetConfig(QuestionReplyListRequestBean.class, QuestionReplyListResultBean.class, NET_TYPE);
        setVersion(AppConfig.getServerUrl());
        // Page size defaults to ten, as text. page_id gets no default, so it stays null until the
        // caller sets it.
        setCount("10");
        // Read once at construction, so a bean built before the stored customer ID changes keeps
        // the old value.
        setCustomer_id(CommonUtils.fileHelper.getCustomerId());
        setOs_type(DeviceUtils.getDeviceType());
        setIs_encrypt("1");
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getPage_id() {
        return page_id;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }
}
