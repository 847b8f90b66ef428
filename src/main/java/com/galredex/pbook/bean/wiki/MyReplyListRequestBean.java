/*
 * Paged request for /faq/myanswerlist.json that lists the answers the current customer has posted;
 * its replies map to MyReplyResultBean.
 */
package com.galredex.pbook.bean.wiki;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class MyReplyListRequestBean extends Request{
    public static final String NET_TYPE = "/faq/myanswerlist.json";
    private String customer_id;
    private String page_id;
    private String count;

    /**
     * The page size defaults to the string "10" and page_id is left null, so each page needs
     * setPage_id; the customer id is captured once at construction.
     */
    public MyReplyListRequestBean(){
        initNetConfig(MyReplyListRequestBean.class, MyReplyResultBean.class, NET_TYPE);
        setVersion(AppConfig.getServerUrl());
        setCustomer_id(CommonUtils.fileHelper.getCustomerId());
        setCount("10");
        setOs_type(DeviceUtils.getDeviceType( ));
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
