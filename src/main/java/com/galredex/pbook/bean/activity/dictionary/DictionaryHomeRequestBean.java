/*
 * Builds the request for the dictionary home catalogs; the constructor registers this class,
 * DictionaryHomeResultBean and NET_TYPE with the Request base and fills every field before any
 * caller touches it.
 */
package com.galredex.pbook.bean.activity.dictionary;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;

import app.util2.DeviceUtils;

public class DictionaryHomeRequestBean extends Request {
    public static final String NET_TYPE = "/flip/flipcatalog.json";
    private String count; //分页
    private String customer_id;
    private String page_id;

    public DictionaryHomeRequestBean() {
        this.initNetConfig(DictionaryHomeRequestBean.class, DictionaryHomeResultBean.class, NET_TYPE);
        // First page with up to 99 entries; catalogs beyond that need setPage_id with a later
        // page.
        setPage_id("1");
        setCount("99");
        setVersion(AppConfig.getServerUrl());
        // Read once at construction, so a changed customer needs a fresh instance or
        // setCustomer_id.
        setCustomer_id(CommonUtils.fileHelper.getCustomerId());
        setOs_type(DeviceUtils.getDeviceType());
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
