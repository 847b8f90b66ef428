/*
 * Request bean for the path in NET_TYPE. It carries a customer id, course id, training id, a begin
 * and end period and a period count, all as strings. The constructor first passes this class,
 * Ans4SettraingingBean as its answer type and the path to initNetConfig. It then fills customer_id
 * from CommonUtils.fileHelper, the version from AppConfig.getServerUrl() and the OS type from
 * DeviceUtils, and sets is_encrypt to "1". Callers set the remaining fields after construction,
 * and any they skip stay null.
 */
package com.galredex.pbook.bean.activity.trainging.settrainging;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;

import app.util2.DeviceUtils;

/**
 * Describe: 设置训练营上传bean
 */

public class Ask4SettraingingBean extends Request{

    //请求路径
    public static final String NET_TYPE = "/training/settrainging.json";
    // 用户ID
    private String customer_id;
    // 课程ID
    private String course_id;
    // 起始期
    private String begin_period;
    // 截止期
    private String end_period;
    // 训练营ID
    private String training_id;
    /**
     * Only this request among the training requests carries a period count; the order and panel
     * requests have no such field.
     */
    private String period_count;

    public Ask4SettraingingBean() {
        super();
        initNetConfig(Ask4SettraingingBean.class, Ans4SettraingingBean.class, NET_TYPE);
        this.customer_id = CommonUtils.fileHelper.getCustomerId();
        this.setVersion(AppConfig.getServerUrl());
        this.setOs_type(DeviceUtils.getDeviceType());
        setIs_encrypt("1");
    }

    public String getBegin_period() {
        return begin_period;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getEnd_period() {
        return end_period;
    }

    public String getPeriod_count() {
        return period_count;
    }

    public String getTraining_id() {
        return training_id;
    }

    public void setBegin_period(String begin_period) {
        this.begin_period = begin_period;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    /**
     * Overwrites the id the constructor read from CommonUtils.fileHelper, so call it after
     * construction when a different customer id is needed.
     */
    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setEnd_period(String end_period) {
        this.end_period = end_period;
    }

    public void setPeriod_count(String period_count) {
        this.period_count = period_count;
    }

    public void setTraining_id(String training_id) {
        this.training_id = training_id;
    }
}
