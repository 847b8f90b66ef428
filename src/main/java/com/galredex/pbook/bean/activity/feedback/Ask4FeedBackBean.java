/*
 * Request bean for the "/system/feedback.json" path. It carries the customer id and the feedback
 * text, which the caller fills in with setFeedback.
 */
package com.galredex.pbook.bean.activity.feedback;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.DeviceUtils;

import app.util2.CommonUtils;

/**
 *	意见反馈（发送）
 */
public class Ask4FeedBackBean extends Request
{

    public static final String NET_TYPE = "/system/feedback.json";
    private String customer_id;
    private String feedback;

    /**
     * Links this class, Ans4FeedBackBean and the path through initNetConfig. It then reads the
     * customer id from fileHelper, sets version to the server url and os type to the device type,
     * and sets is_encrypt to "1".
     */
    public Ask4FeedBackBean()
    {
        this.initNetConfig(Ask4FeedBackBean.class, Ans4FeedBackBean.class, NET_TYPE);

        customer_id = CommonUtils.fileHelper.getCustomerId();

        this.setVersion(AppConfig.getServerUrl());
        setOs_type(DeviceUtils.getDeviceType());
        setIs_encrypt("1");
    }




    public String getCustomer_id()
    {
        return customer_id;
    }

    public void setCustomer_id(String customer_id)
    {
        this.customer_id = customer_id;
    }

    public String getFeedback()
    {
        return feedback;
    }

    public void setFeedback(String feedback)
    {
        this.feedback = feedback;
    }


}
