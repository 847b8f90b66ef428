/*
 * Paged request for /faq/myquestionlist.json that lists the questions the current customer has
 * asked; its replies map to MyQuestionResultBean.
 */
package com.galredex.pbook.bean.wiki;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class MyQuestionListRequestBean extends Request{
    public static final String NET_TYPE = "/faq/myquestionlist.json";
    private String customer_id;
    private String page_id;
    private String count;

    /**
     * The page size defaults to the string "10" and page_id stays null until the caller sets it
     * for the wanted page; the customer id, device type, version and is_encrypt "1" are fixed
     * here.
     */
    public MyQuestionListRequestBean(){
        initNetConfig(MyQuestionListRequestBean.class, MyQuestionResultBean.class, NET_TYPE);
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
