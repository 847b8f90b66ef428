/*
 * Builds the request that asks whether the WeChat study reminder is on. Its constructor binds
 * Ans4GetTrainingWeixinNoticeBean and NET_TYPE and fills in the stored user id, version, device
 * type and is_encrypt "1". The only field it sends is that user id.
 */
package com.galredex.pbook.bean.activity.traininglist;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

/**
 * Request that whether the user has the WeChat study reminder on (rlt_code "00": on) (CardReminderActivity).
 */
public class Ask4GetTrainingWeixinNoticeBean extends Request {

    public static final String NET_TYPE = "/training/gettrainingweixinnotice.json";

    private String customer_id;

    public Ask4GetTrainingWeixinNoticeBean() {
        initNetConfig(Ask4GetTrainingWeixinNoticeBean.class, Ans4GetTrainingWeixinNoticeBean.class, NET_TYPE);
        // Taken from the stored user when the object is built; no setter can change it afterwards.
        this.customer_id = CommonUtils.fileHelper.getCustomerId();
        setVersion(AppConfig.getServerUrl());
        setOs_type(DeviceUtils.getDeviceType());
        setIs_encrypt("1");
    }

    public String getCustomer_id() {
        return customer_id;
    }
}
