/*
 * Request for /faq/deleteanswer.json that names one answer by answer_id for the current customer.
 */
package com.galredex.pbook.bean.wiki;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class DeleteReplyRequestBean extends Request{
    public static final String NET_TYPE = "/faq/deleteanswer.json";
    private String customer_id;
    private String answer_id;

    public DeleteReplyRequestBean(){
        // The reply is parsed as CollectionProblemResultBean, the same result type the follow
        // request uses, whose rlt_data is a plain Object.
        initNetConfig(DeleteReplyRequestBean.class, CollectionProblemResultBean.class, NET_TYPE);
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
