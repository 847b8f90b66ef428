/*
 * Holds one after-class task record: string-coded ids, dates, type codes and flags, a list of
 * answer resources and an attached music bean, alongside UI-side state (draw flags, playing flag,
 * title flag, progress) that no shown code reads from the record's own data. Three derived checks
 * combine the string codes: isComplete looks at the feedback fields, isShowAnswer at task type,
 * sub-type, class_answer and the answer list, and isSongTask at task type and the music list. Each
 * check compares a string constant against the field, so a null field simply fails the match
 * instead of throwing.
 */
package com.galredex.pbook.bean.home.studyplan;

import android.text.TextUtils;

import com.galredex.pbook.bean.activity.musiclibrary.MusicListBean;

import java.util.ArrayList;

import app.util2.FormatUtils;

/**
 * 课后任务 的 各种任务的实体Bean
 *
 */
public class ClassTaskBean {

    private String class_id;
    private String class_name;
    private String task_name;
    private String task_desc;
    private String study_date;
    private String publish_date;
    private String task_info;
    /**
     * Only the codes "1" and "2" are tested in the shown code; isShowAnswer returns false for any
     * other value or null.
     */
    private String task_type;
    //反馈id
    private String feedback_id;
    //反馈时间
    private String feedback_date;
    //反馈备注
    private String feedback_info;
    private String answer_ids;
    /**
     * Must equal "1" before isShowAnswer can return true, for either task type.
     */
    private String class_answer;
    //作业子类型
    private String task_sub_type;
    //答案信息
    private ArrayList<CourseAnswerInfo> answer_list;


    //圈选
    private String task_pos;
    //绘画数据
    private String task_attrobj;

    private String task_id;
    private String leader_id;
    private String can_reply;

    //作业是否完成
    public boolean isComplete() {
        // Either signal is enough: a feedback_id that parses above zero, or any non-empty
        // feedback_date. For example, feedback_id "0" with feedback_date null gives false, while
        // feedback_id "0" with feedback_date "x" gives true through the second test alone.
        return FormatUtils.parseNonNegativeInt(getFeedback_id()) > 0 || !TextUtils.isEmpty(getFeedback_date());
    }

    private String task_attrsteps;

    private String publish_status;


    //是否需要显示  课后作业答案

    public boolean isShowAnswer() {
        // Type "1" also needs sub-type "3". For example, type "2", sub-type "5", class_answer "1"
        // and one answer gives true, but the same values with type "1" give false.
        if ("1".equals(getTask_type())) {
            if ("3".equals(getTask_sub_type()) && "1".equals(getClass_answer()) && getAnswer_list() != null && !getAnswer_list().isEmpty()) {
                return true;
            } else {
                return false;
            }
        } else if ("2".equals(getTask_type())) {
            // The null test has to run before isEmpty() so the short-circuit avoids a
            // NullPointerException when no answer list was set.
            if (!"1".equals(getClass_answer()) || getAnswer_list() == null || getAnswer_list().isEmpty()) {
                return false;
            }
            return true;
        }
        return false;
    }

    public String getAnswer_ids() {
        return answer_ids;
    }

    public void setAnswer_ids(String answer_ids) {
        this.answer_ids = answer_ids;
    }

    public String getCan_reply() {
        return can_reply;
    }

    public void setCan_reply(String can_reply) {
        this.can_reply = can_reply;
    }

    public String getLeader_id() {
        return leader_id;
    }

    public void setLeader_id(String leader_id) {
        this.leader_id = leader_id;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getTask_pos() {

        return task_pos;
    }

    public void setTask_pos(String task_pos) {
        this.task_pos = task_pos;
    }

    public boolean isDraw() {
        return isDraw;
    }

    public void setDraw(boolean draw) {
        isDraw = draw;
    }

    /**
     * Plain per-instance flag, false until setDraw is called; nothing in this class derives it.
     */
    private boolean isDraw;

    public String getTask_attrobj() {
        return task_attrobj;
    }

    public void setTask_attrobj(String task_attrobj) {
        this.task_attrobj = task_attrobj;
    }

    public boolean isTopDraw() {
        return isTopDraw;
    }

    public void setTopDraw(boolean topDraw) {
        isTopDraw = topDraw;
    }

    //是否是最上面的绘画
    private boolean isTopDraw;
    /**
     * Defaults to 0; the setter accepts any int without range checks.
     */
    private int completeProgress;

    public int getCompleteProgress() {
        return completeProgress;
    }

    public void setCompleteProgress(int completeProgress) {
        this.completeProgress = completeProgress;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    /**
     * Defaults to false and is changed only through setPlaying.
     */
    private boolean isPlaying;

    public String getTask_sub_type() {
        return task_sub_type;
    }

    public void setTask_sub_type(String task_sub_type) {
        this.task_sub_type = task_sub_type;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this bean and the result
     * of isShowAnswer.
     */
    public ArrayList<CourseAnswerInfo> getAnswer_list() {
        return answer_list;
    }

    public void setAnswer_list(ArrayList<CourseAnswerInfo> answer_list) {
        this.answer_list = answer_list;
    }

    /**
     * Read by isSongTask; null means the task is not treated as a song task.
     */
    private MusicListBean music;

    public MusicListBean getMusic() {
        return music;
    }

    public void setMusic(MusicListBean music) {
        this.music = music;
    }

    public String getPublish_status() {
        return publish_status;
    }

    public void setPublish_status(String publish_status) {
        this.publish_status = publish_status;
    }

    public String getClass_answer() {
        return class_answer;
    }

    public void setClass_answer(String class_answer) {
        this.class_answer = class_answer;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public String getTask_desc() {
        return task_desc;
    }

    public void setTask_desc(String task_desc) {
        this.task_desc = task_desc;
    }

    public String getStudy_date() {
        return study_date;
    }

    public void setStudy_date(String study_date) {
        this.study_date = study_date;
    }

    public String getTask_info() {
        return task_info;
    }

    public void setTask_info(String task_info) {
        this.task_info = task_info;
    }

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public String getFeedback_id() {
        return feedback_id;
    }

    public void setFeedback_id(String feedback_id) {
        this.feedback_id = feedback_id;
    }

    public String getFeedback_info() {
        return feedback_info;
    }

    public void setFeedback_info(String feedback_info) {
        this.feedback_info = feedback_info;
    }

    public String getTask_attrsteps() {
        return task_attrsteps;
    }

    public void setTask_attrsteps(String task_attrsteps) {
        this.task_attrsteps = task_attrsteps;
    }

    public String getFeedback_date() {
        return feedback_date;
    }

    public void setFeedback_date(String feedback_date) {
        this.feedback_date = feedback_date;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    /**
     * Defaults to false; setTitle sets it, and it is independent of task_name.
     */
    private boolean isTitle;

    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean isTitle) {
        this.isTitle = isTitle;
    }

    /**
     * Needs type "1" plus a non-null, non-empty music list. A type "1" task can therefore pass
     * both this check and isShowAnswer.
     */
    public boolean isSongTask() {
        return getMusic() != null && "1".equals(getTask_type())
                && getMusic().getMusicList() != null
                && !getMusic().getMusicList().isEmpty();
    }
}
