/*
 * Builds the paged request for the words under one catalog; the constructor registers this class,
 * IndividualWordListResultBean and NET_TYPE with the Request base and fills the shared fields.
 */
package com.galredex.pbook.bean.activity.dictionary;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;

import app.util2.DeviceUtils;

/**
 * 词典-单个单词列表
 */

public class IndividualWordListRequestBean extends Request {
    public static final String NET_TYPE = "/flip/flipword.json";
    private String count; //分页数量
    private String customer_id;
    private String page_id;//当前页
    private String catalog_id;//目录id

    /**
     * page_id and catalog_id stay null here and must be set by the caller; the customer id is
     * captured once, at construction.
     */
    public IndividualWordListRequestBean() {
        this.initNetConfig(IndividualWordListRequestBean.class, IndividualWordListResultBean.class, NET_TYPE);
        // Ten words per page by default; with a total of 25 and the default count, three pages are
        // needed, the last holding 5.
        setCount("10");
        setVersion(AppConfig.getServerUrl());
        setCustomer_id(CommonUtils.fileHelper.getCustomerId());
        setOs_type(DeviceUtils.getDeviceType());
        setIs_encrypt("1");//给服务器的标记
    }

    public String getCatalog_id() {
        return catalog_id;
    }

    public String getCount() {
        return count;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getPage_id() {
        return page_id;
    }

    public void setCatalog_id(String catalog_id) {
        this.catalog_id = catalog_id;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }
}
