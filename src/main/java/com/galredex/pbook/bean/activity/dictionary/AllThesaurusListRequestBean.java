/*
 * Builds the paged request for the word-library listing; the constructor registers this class,
 * AllThesaurusListResultBean and NET_TYPE with the Request base, then fills the shared fields.
 */
package com.galredex.pbook.bean.activity.dictionary;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;

import app.util2.DeviceUtils;

/**
 * 词典-全部词库
 */

public class AllThesaurusListRequestBean extends Request {
    public static final String NET_TYPE = "/lexicon/getlexiconpage.json";
    private String page_id; //页码
    private String count;//每页数量
    private String customer_id;


    /**
     * The customer id is read once here, so a later change of customer needs a new instance or
     * setCustomer_id; page_id stays null until the caller sets it.
     */
    public AllThesaurusListRequestBean() {
        this.initNetConfig(AllThesaurusListRequestBean.class, AllThesaurusListResultBean.class, NET_TYPE);
        setVersion(AppConfig.getServerUrl());
        setCustomer_id(CommonUtils.fileHelper.getCustomerId());
        setOs_type(DeviceUtils.getDeviceType());
        // Ten rows per page unless setCount overrides it before the call.
        setCount("10");
        setIs_encrypt("1");//给服务器的标记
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
