/*
 * Request bean for the training panel path in NET_TYPE, answered by Ans4traingingpanelBean. Its
 * fields match the order request: customer, course and training ids plus a begin and end period,
 * all strings. The constructor runs super() first, then calls initNetConfig with this class, the
 * answer class and the path. After that it loads the customer id, the version from
 * AppConfig.getServerUrl(), the OS type and is_encrypt "1".
 */
package com.galredex.pbook.bean.activity.trainging.traingingpanel;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;

import app.util2.DeviceUtils;

/**
 * Describe:请求训练营面板数据--请求参数
 */

public class Ask4traingingpanelBean extends Request{

    //请求路径
    public static final String NET_TYPE = "/training/traingingpanel.json";

    // 用户ID
    private String customer_id;
    // 课程ID
    private String course_id;
    // 训练营ID
    private String training_id;
    // 起始期
    private String begin_period;
    // 截止期
    private String end_period;

    public Ask4traingingpanelBean() {
        super();
        initNetConfig(Ask4traingingpanelBean.class, Ans4traingingpanelBean.class, NET_TYPE);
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

    /**
     * Overrides the customer id set in the constructor, so the value loaded from
     * CommonUtils.fileHelper is the starting point until this is called.
     */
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
