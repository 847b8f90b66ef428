/*
 * A search request for the course list endpoint, answered with an Ans4HotCourseListBean. The
 * constructor fills the device type, version, customer id and encryption flag. Every filter field
 * stays null and both paging fields stay 0 until the caller sets them. Unlike the class page
 * requests, page_id and count are ints, and no default page size is applied.
 */
package com.galredex.pbook.bean.home.homepage;

import com.galredex.pbook.bean.Request;
import com.galredex.pbook.bean.home.Ans4HotCourseListBean;

import app.config.AppConfig;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class SearchCourseListRequest extends Request {
    /**
     * Relative path with no leading slash, like the class page paths.
     */
    public static final String NET_TYPE ="course/courselistsearch.json";
    private String period_id;//学习阶段
    private String course_category;//教材ID
    /**
     * Primitive ints cannot be null, so an unset page or page size is held as 0 rather than left
     * absent. A caller should set count explicitly, for example to 20, before sending.
     */
    private int page_id;//页码
    private int count;//每页记录数
    private String course_sub_category;//学习方向


    private String customer_id;//	customer_id
    /**
     * Like the filters above, these optional Strings stay null unless set.
     */
    private String course_publish_status;//课程状态（是否上线）
    private String course_id;//	课程ID
    private String course_name;// 课程名称

    public SearchCourseListRequest() {
        initNetConfig(SearchCourseListRequest.class, Ans4HotCourseListBean.class, NET_TYPE);
        setOs_type(DeviceUtils.getDeviceType());
        setVersion(AppConfig.getServerUrl());
        setCustomer_id(CommonUtils.fileHelper.getCustomerId());
        setIs_encrypt("1");
    }

    public int getCount() {
        return count;
    }

    public String getCourse_category() {
        return course_category;
    }

    public String getCourse_id() {
        return course_id;
    }

    public String getCourse_name() {
        return course_name;
    }

    public String getCourse_publish_status() {
        return course_publish_status;
    }

    public String getCourse_sub_category() {
        return course_sub_category;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public int getPage_id() {
        return page_id;
    }

    public String getPeriod_id() {
        return period_id;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCourse_category(String course_category) {
        this.course_category = course_category;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public void setCourse_publish_status(String course_publish_status) {
        this.course_publish_status = course_publish_status;
    }

    public void setCourse_sub_category(String course_sub_category) {
        this.course_sub_category = course_sub_category;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setPage_id(int page_id) {
        this.page_id = page_id;
    }

    public void setPeriod_id(String period_id) {
        this.period_id = period_id;
    }
}
