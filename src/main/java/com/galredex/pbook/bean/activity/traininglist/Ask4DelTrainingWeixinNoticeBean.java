/*
 * Builds the request that turns the WeChat study reminder off. The constructor binds it to
 * Ans4DelTrainingWeixinNoticeBean and NET_TYPE and fills in the stored user id, version, device
 * type and is_encrypt "1". There are no setters, so it is ready to send once constructed.
 */
package com.galredex.pbook.bean.activity.traininglist;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

/**
 * Request that turns the WeChat study reminder off (CardReminderActivity).
 */
public class Ask4DelTrainingWeixinNoticeBean extends Request {

    public static final String NET_TYPE = "/training/deltrainingweixinnotice.json";

    private String customer_id;

    public Ask4DelTrainingWeixinNoticeBean() {
        initNetConfig(Ask4DelTrainingWeixinNoticeBean.class, Ans4DelTrainingWeixinNoticeBean.class, NET_TYPE);
        // Read once, at construction, so a request built before the stored user changes keeps the
        // old id.
        this.customer_id = CommonUtils.fileHelper.getCustomerId();
        setVersion(AppConfig.getServerUrl());
        setOs_type(DeviceUtils.getDeviceType());
        setIs_encrypt("1");
    }

    public String getCustomer_id() {
        return customer_id;
    }
}
