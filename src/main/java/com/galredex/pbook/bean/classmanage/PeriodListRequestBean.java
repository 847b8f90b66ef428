/*
 * Builds the request for a course's trial period list, with the reply decoded as Ans4Periodlist.
 * Unlike the other requests, it sets no customer id, so course_id is its only request field.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Request;
import com.galredex.pbook.bean.course.Ans4Periodlist;

import app.config.AppConfig;

import app.util2.DeviceUtils;

public class PeriodListRequestBean extends Request{
    public static final String TYPE = "/course/trialperiodlist.json";
    private String course_id;

    public PeriodListRequestBean() {
        initNetConfig(PeriodListRequestBean.class, Ans4Periodlist.class, TYPE);
        setVersion(AppConfig.getServerUrl());
        setOs_type(DeviceUtils.getDeviceType());
        setIs_encrypt("1");
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }
}
