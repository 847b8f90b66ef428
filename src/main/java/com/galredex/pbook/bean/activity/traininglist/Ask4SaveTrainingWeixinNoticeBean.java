/*
 * Builds the request that turns the WeChat study reminder on. The constructor binds
 * Ans4SaveTrainingWeixinNoticeBean and NET_TYPE and fills in the stored user id, version, device
 * type and is_encrypt "1". With no setters, the user id is its only payload field.
 */
package com.galredex.pbook.bean.activity.traininglist;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

/**
 * Request that turns the WeChat study reminder on (CardReminderActivity).
 */
public class Ask4SaveTrainingWeixinNoticeBean extends Request {

    public static final String NET_TYPE = "/training/savetrainingweixinnotice.json";

    private String customer_id;

    public Ask4SaveTrainingWeixinNoticeBean() {
        initNetConfig(Ask4SaveTrainingWeixinNoticeBean.class, Ans4SaveTrainingWeixinNoticeBean.class, NET_TYPE);
        // Fixed at construction from the stored user; build a new request if the user changes.
        this.customer_id = CommonUtils.fileHelper.getCustomerId();
        setVersion(AppConfig.getServerUrl());
        setOs_type(DeviceUtils.getDeviceType());
        setIs_encrypt("1");
    }

    public String getCustomer_id() {
        return customer_id;
    }
}
