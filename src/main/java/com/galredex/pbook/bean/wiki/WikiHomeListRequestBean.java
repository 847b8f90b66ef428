/*
 * Builds the parameters for a request to "/faq/questionlist.json" that returns one page of
 * questions for the wiki home list. The constructor ties the request to WikiHomeListResultBean and
 * sets a page size of ten plus session values. The caller adds page_id, tab_status or keyword as
 * needed.
 */
package com.galredex.pbook.bean.wiki;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;

import app.util2.DeviceUtils;

public class WikiHomeListRequestBean extends Request {
    public static final String NET_TYPE = "/faq/questionlist.json";
    /**
     * Has no default, so it is null unless the caller sets it. This class does not define its
     * allowed values.
     */
    private String tab_status;
    /**
     * 每页数据条数
     */
    private String count;

    /**
     * 分页ID
     */
    private String page_id;

    /**
     * 当前登录用户的ID
     */
    private String customer_id;


    /**
     * 搜索关键字
     */
    private String keyword;

    public WikiHomeListRequestBean() {
        initNetConfig(WikiHomeListRequestBean.class, WikiHomeListResultBean.class, NET_TYPE);
        // Default page size, as text. A caller can override it with setCount before sending.
        setCount("10");
        setVersion(AppConfig.getServerUrl());
        // Read once here, so the bean keeps the customer ID stored at construction time.
        setCustomer_id(CommonUtils.fileHelper.getCustomerId());
        setOs_type(DeviceUtils.getDeviceType());
        setIs_encrypt("1");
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

    public String getTab_status() {
        return tab_status;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public void setTab_status(String tab_status) {
        this.tab_status = tab_status;
    }



}
