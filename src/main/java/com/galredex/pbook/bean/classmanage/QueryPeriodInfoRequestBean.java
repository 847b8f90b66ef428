/*
 * Requests period information for one course, identified by course_id plus a period_id, and names
 * QueryPeriodInfoResultBean as the reply type. The constructor fills the inherited version, OS
 * type and is_encrypt values and the stored customer id before any setter runs, so a later
 * setCustomer_id overrides the stored id.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.DeviceUtils;

import util.FileHelper;

/**
 * 类描述：查询可购买的期数，已购买的期数信息
 */

public class QueryPeriodInfoRequestBean extends Request {
    /**
     * The constructor passes the same literal to initNetConfig instead of this constant, so both
     * must be edited together.
     */
    public static final String NET_TYPE="/course/getsingleperiod.json";

    private String customer_id;
    private String course_id;
    private String period_id;
    public QueryPeriodInfoRequestBean() {
        initNetConfig(QueryPeriodInfoRequestBean.class, QueryPeriodInfoResultBean.class, "/course/getsingleperiod.json");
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

    public String getPeriod_id() {
        return period_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setPeriod_id(String period_id) {
        this.period_id = period_id;
    }
}
