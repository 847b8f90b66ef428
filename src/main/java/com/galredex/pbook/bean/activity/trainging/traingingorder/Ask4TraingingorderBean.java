/*
 * Request bean for the training order path in NET_TYPE, answered by Ans4TraingingorderBean, which
 * adds no fields to Response. It carries the customer, course and training ids and a begin and end
 * period, all strings. The constructor registers the classes and path, then loads the customer id,
 * the version, the OS type and the is_encrypt flag "1". The caller sets the rest afterwards.
 */
package com.galredex.pbook.bean.activity.trainging.traingingorder;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;

import app.util2.DeviceUtils;

/**
 * Describe:训练营报名请求参数基本类
 */

public class Ask4TraingingorderBean extends Request{
    //请求路径
    public static final String NET_TYPE = "/training/traingingorder.json";
    // 用户ID
    private String customer_id;
    // 课程ID
    private String course_id;
    // 训练营ID
    private String training_id;
    /**
     * This period pair has the same names as in the set and panel requests but no comment of its
     * own; both fields stay null unless set.
     */
    private String begin_period;
    private String end_period;

    public Ask4TraingingorderBean() {
        super();
        initNetConfig(Ask4TraingingorderBean.class, Ans4TraingingorderBean.class, NET_TYPE);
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

    public String getTraining_id() {
        return training_id;
    }

    public void setBegin_period(String begin_period) {
        this.begin_period = begin_period;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setEnd_period(String end_period) {
        this.end_period = end_period;
    }

    public void setTraining_id(String training_id) {
        this.training_id = training_id;
    }
}
