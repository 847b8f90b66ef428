/*
 * Asks whether a customer has already bought a course identified by course_id, and names
 * QueryCourseBuyResult as the reply type passed to initNetConfig.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.DeviceUtils;

import util.FileHelper;

/**
 * 类描述：查询课程是否已经购买过
 */

public class QueryCourseBuyRequestBean extends Request {
    /**
     * The constructor passes its own copy of this path instead of the constant, so the two must be
     * changed together.
     */
    public static final String NET_TYPE="/course/qrycourseorder.json";

    private String customer_id;
    private String course_id;
    public QueryCourseBuyRequestBean() {
        initNetConfig(QueryCourseBuyRequestBean.class, QueryCourseBuyResult.class, "/course/qrycourseorder.json");
        setVersion(AppConfig.getServerUrl());
        setCustomer_id(FileHelper.fileHelper.getCustomerId());
        setOs_type(DeviceUtils.getDeviceType());
        setIs_encrypt("1");


    }
    public String getCourse_id() {
        return course_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }
}
