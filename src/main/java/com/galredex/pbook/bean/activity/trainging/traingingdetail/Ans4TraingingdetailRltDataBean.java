/*
 * Plain data holder for the rlt_data part of the training detail answer, with fourteen string
 * fields whose getters and setters read or replace them unchanged. Counts, dates and statuses are
 * all kept as text, so any arithmetic or comparison must parse them first, and a field that is
 * never set reads as null. Most of these fields also appear in TraingingpanelRltDataBean, but the
 * signup range and training_id appear only here.
 */
package com.galredex.pbook.bean.activity.trainging.traingingdetail;

/**
 * Describe:训练营详情--rlt_data信息
 */
public class Ans4TraingingdetailRltDataBean {


    //  训练营参与(报名)人数
    private String order_count;
    // 报名状态
    private String order_status;
    // 训练营打卡总次数
    private String punch_count;
    //训练营报名区间-开始时间
    private String signup_rangefrom;
    // 训练营报名区间-结束时间
    private String signup_rangeto;
    //老师微信号
    private String teacher_wxaccount;
    // 老师微信二维码地址
    private String teacher_wxqcodepic;
    // 训练营日期状态
    private String training_date_status;
    // 训练营ID
    private String training_id;
    // 训练营宣传图
    private String training_list_pic;
    //训练营名称
    private String training_name;
    // 训练营区间-开始时间
    private String training_rangefrom;
    // 训练营区间-结束时间
    private String training_rangeto;
    // 训练营副标题
    private String training_sub_name;

    /**
     * Returns the count as text, so Integer.parseInt is needed for arithmetic: "12" gives 12,
     * while null, empty or non-digit text throws NumberFormatException.
     */
    public String getOrder_count() {
        return order_count;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getPunch_count() {
        return punch_count;
    }

    /**
     * The signup range and the training range are separate pairs, and nothing here checks that a
     * from value comes before its matching to value.
     */
    public String getSignup_rangefrom() {
        return signup_rangefrom;
    }

    public String getSignup_rangeto() {
        return signup_rangeto;
    }

    public String getTeacher_wxaccount() {
        return teacher_wxaccount;
    }

    public String getTeacher_wxqcodepic() {
        return teacher_wxqcodepic;
    }

    public String getTraining_date_status() {
        return training_date_status;
    }

    /**
     * Returns the id exactly as stored; this class does not compare it with the training_id sent
     * in Ask4TraingingdetailBean.
     */
    public String getTraining_id() {
        return training_id;
    }

    public String getTraining_list_pic() {
        return training_list_pic;
    }

    public String getTraining_name() {
        return training_name;
    }

    public String getTraining_rangefrom() {
        return training_rangefrom;
    }

    public String getTraining_rangeto() {
        return training_rangeto;
    }

    public String getTraining_sub_name() {
        return training_sub_name;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setPunch_count(String punch_count) {
        this.punch_count = punch_count;
    }

    public void setSignup_rangefrom(String signup_rangefrom) {
        this.signup_rangefrom = signup_rangefrom;
    }

    public void setSignup_rangeto(String signup_rangeto) {
        this.signup_rangeto = signup_rangeto;
    }

    public void setTeacher_wxaccount(String teacher_wxaccount) {
        this.teacher_wxaccount = teacher_wxaccount;
    }

    public void setTeacher_wxqcodepic(String teacher_wxqcodepic) {
        this.teacher_wxqcodepic = teacher_wxqcodepic;
    }

    /**
     * Stores any text, including null; no set of allowed status values is enforced here.
     */
    public void setTraining_date_status(String training_date_status) {
        this.training_date_status = training_date_status;
    }

    public void setTraining_id(String training_id) {
        this.training_id = training_id;
    }

    public void setTraining_list_pic(String training_list_pic) {
        this.training_list_pic = training_list_pic;
    }

    public void setTraining_name(String training_name) {
        this.training_name = training_name;
    }

    public void setTraining_rangefrom(String training_rangefrom) {
        this.training_rangefrom = training_rangefrom;
    }

    public void setTraining_rangeto(String training_rangeto) {
        this.training_rangeto = training_rangeto;
    }

    public void setTraining_sub_name(String training_sub_name) {
        this.training_sub_name = training_sub_name;
    }
}
