/*
 * One entry of the period list inside TraingingpanelRltDataBean, made of twelve string fields with
 * getters and setters that pass values through unchanged. Ids, position, percent, lock flag and
 * status are all text, so a caller that sorts or computes with them must parse them first. A value
 * that is never set reads as null.
 */
package com.galredex.pbook.bean.activity.trainging.traingingpanel;

/**
 * Describe:请求训练营面板数据--list列表中的单条信息
 */

public class TraingingpanelItemBean {
    // 课程ID
    private String course_id;
    /**
     * Stored separately from period_date_interval, and nothing here keeps the two date strings
     * consistent.
     */
    private String period_date_eng;
    // 期日期
    private String period_date_interval;
    // 期描述
    private String period_desc;
    // 期ID
    private String period_id;
    // 期锁定状态
    private String period_lock;
    // 期标题
    private String period_name;
    // 期进度
    private String period_percent;
    //  期图片
    private String period_pic;
    // 期位置序号
    private String period_pos;
    /**
     * These two fields have no comment of their own; like the rest they are plain strings with no
     * checking.
     */
    private String training_period_date;
    private String training_period_status;

    public String getCourse_id() {
        return course_id;
    }

    public String getPeriod_date_eng() {
        return period_date_eng;
    }

    public String getPeriod_date_interval() {
        return period_date_interval;
    }

    public String getPeriod_desc() {
        return period_desc;
    }

    public String getPeriod_id() {
        return period_id;
    }

    /**
     * The lock state is stored as text, so checks against it are string comparisons, not boolean
     * tests.
     */
    public String getPeriod_lock() {
        return period_lock;
    }

    public String getPeriod_name() {
        return period_name;
    }

    /**
     * Returned as text; nothing here limits it to a range such as 0 to 100.
     */
    public String getPeriod_percent() {
        return period_percent;
    }

    public String getPeriod_pic() {
        return period_pic;
    }

    /**
     * Position is a string, so ordering by it as text puts "10" before "9"; parse it first, for
     * example Integer.parseInt("10") gives 10, before sorting by number.
     */
    public String getPeriod_pos() {
        return period_pos;
    }

    public String getTraining_period_date() {
        return training_period_date;
    }

    public String getTraining_period_status() {
        return training_period_status;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public void setPeriod_date_eng(String period_date_eng) {
        this.period_date_eng = period_date_eng;
    }

    public void setPeriod_date_interval(String period_date_interval) {
        this.period_date_interval = period_date_interval;
    }

    public void setPeriod_desc(String period_desc) {
        this.period_desc = period_desc;
    }

    public void setPeriod_id(String period_id) {
        this.period_id = period_id;
    }

    public void setPeriod_lock(String period_lock) {
        this.period_lock = period_lock;
    }

    public void setPeriod_name(String period_name) {
        this.period_name = period_name;
    }

    public void setPeriod_percent(String period_percent) {
        this.period_percent = period_percent;
    }

    public void setPeriod_pic(String period_pic) {
        this.period_pic = period_pic;
    }

    public void setPeriod_pos(String period_pos) {
        this.period_pos = period_pos;
    }

    public void setTraining_period_date(String training_period_date) {
        this.training_period_date = training_period_date;
    }

    public void setTraining_period_status(String training_period_status) {
        this.training_period_status = training_period_status;
    }
}
