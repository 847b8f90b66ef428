/*
 * Request for the /faq/answerup.json endpoint, keyed by an answer_id the caller must set, with its
 * reply paired to ConsentReplyResultBean.
 */
package com.galredex.pbook.bean.wiki;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class ConsentReplyRequestBean extends Request{
    public static final String NET_TYPE = "/faq/answerup.json";
    private String customer_id;
    private String answer_id;

    /**
     * Fills the customer id, OS type, version from AppConfig.getServerUrl() and is_encrypt "1" at
     * construction; answer_id stays null.
     */
    public ConsentReplyRequestBean(){
        initNetConfig(ConsentReplyRequestBean.class, ConsentReplyResultBean.class, NET_TYPE);
        setVersion(AppConfig.getServerUrl());
        setCustomer_id(CommonUtils.fileHelper.getCustomerId());
        setOs_type(DeviceUtils.getDeviceType( ));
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
