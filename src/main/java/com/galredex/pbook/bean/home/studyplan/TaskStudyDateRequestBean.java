/*
 * Builds the request for the list of study dates. It follows the same constructor setup as the day
 * task request but carries only the customer id and no date.
 */
package com.galredex.pbook.bean.home.studyplan;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class TaskStudyDateRequestBean extends Request {
    private String customer_id;
    public static final String NET_TYPE = "org/user/gettaskstudydate_v2.json";

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    /**
     * The customer id is captured here at construction time, and TaskStudyDateResultBean is set as
     * the type for the result.
     */
    public TaskStudyDateRequestBean() {
        initNetConfig(TaskStudyDateRequestBean.class, TaskStudyDateResultBean.class,
                NET_TYPE);

        setVersion(AppConfig.getServerUrl());

        setCustomer_id(CommonUtils.fileHelper.getCustomerId());
        setOs_type(DeviceUtils.getDeviceType());
        // 是否加密
        setIs_encrypt("1");


    }
}
