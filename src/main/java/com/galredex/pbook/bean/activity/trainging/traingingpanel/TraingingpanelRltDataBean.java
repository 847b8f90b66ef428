/*
 * Data holder for the rlt_data part of the training panel answer. It holds one list of
 * TraingingpanelItemBean entries plus seventeen string fields for counts, progress, dates, teacher
 * contact and status, each with a plain getter and setter. Most of the string fields repeat those
 * in the detail rlt_data, while the list, progress, left_day, share_times and the own and undo
 * counts appear only here. Nothing in the class links the counts to each other or to the list.
 */
package com.galredex.pbook.bean.activity.trainging.traingingpanel;

import java.util.List;

/**
 * Describe:请求训练营面板数据--rlt_data信息
 */
public class TraingingpanelRltDataBean {

    /**
     * Stored and returned as the given text, like every string field here.
     */
    private String left_day;
    //  期列表
    private List<TraingingpanelItemBean>list;
    /**
     * Kept separate from punch_count below, and the two are set independently.
     */
    private String my_punch_count;
    // 该训练营参与人数(报名)
    private String order_count;
    // 报名状态
    private String order_status;
    // 训练营进度
    private String percent;
    // 该训练营总期数
    private String period_count;
    // 该训练营打卡总次数
    private String punch_count;
    /**
     * Has no comment and no counterpart in the detail rlt_data.
     */
    private String share_times;
    // 老师微信号
    private String teacher_wxaccount;
    // 老师二维码
    private String teacher_wxqcodepic;
    // 训练营日期状态
    private String training_date_status;
    //  训练营图片
    private String training_list_pic;
    // 训练营名称
    private String training_name;
    //  训练营日期范围(开始)
    private String training_rangefrom;
    // 训练营日期范围(结束)
    private String training_rangeto;
    // 训练营副标题
    private String training_sub_name;
    // 未完成期数
    private String undo_period_count;

    public String getLeft_day() {
        return left_day;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this bean. It
     * is null when setList was never called, so check it before iterating.
     */
    public List<TraingingpanelItemBean> getList() {
        return list;
    }

    public String getMy_punch_count() {
        return my_punch_count;
    }

    public String getOrder_count() {
        return order_count;
    }

    public String getOrder_status() {
        return order_status;
    }

    /**
     * Progress as text; using it as a number needs parsing, and no range is enforced.
     */
    public String getPercent() {
        return percent;
    }

    /**
     * Nothing ties this count to list.size() or to undo_period_count: a value of "10" with an undo
     * count of "3" is not checked against a list of any length.
     */
    public String getPeriod_count() {
        return period_count;
    }

    public String getPunch_count() {
        return punch_count;
    }

    public String getShare_times() {
        return share_times;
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

    public String getUndo_period_count() {
        return undo_period_count;
    }

    public void setLeft_day(String left_day) {
        this.left_day = left_day;
    }

    /**
     * Stores the given reference as is, so later changes to that list show through getList.
     */
    public void setList(List<TraingingpanelItemBean> list) {
        this.list = list;
    }

    public void setMy_punch_count(String my_punch_count) {
        this.my_punch_count = my_punch_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public void setPeriod_count(String period_count) {
        this.period_count = period_count;
    }

    public void setPunch_count(String punch_count) {
        this.punch_count = punch_count;
    }

    public void setShare_times(String share_times) {
        this.share_times = share_times;
    }

    public void setTeacher_wxaccount(String teacher_wxaccount) {
        this.teacher_wxaccount = teacher_wxaccount;
    }

    public void setTeacher_wxqcodepic(String teacher_wxqcodepic) {
        this.teacher_wxqcodepic = teacher_wxqcodepic;
    }

    public void setTraining_date_status(String training_date_status) {
        this.training_date_status = training_date_status;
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

    /**
     * Like every setter here, accepts null or empty text without complaint.
     */
    public void setUndo_period_count(String undo_period_count) {
        this.undo_period_count = undo_period_count;
    }

}
