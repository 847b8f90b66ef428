/*
 * Holds the detail of one learning task as a serializable bag of string fields plus a list of
 * CourseAnswerInfo entries, with a plain getter and setter for each. No method computes, parses or
 * checks anything, so every date, status and id stays in the string form it was given. Callers
 * fill it through the setters and read it back through the getters; the object keeps no other
 * state.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.home.studyplan.CourseAnswerInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class LearnTaskDetailResultInfo implements Serializable {

    /**
     * Fixed version number for Java serialization; changing it makes instances serialized under
     * the old value fail to deserialize into this class.
     */
    private static final long serialVersionUID = -5318354846111696182L;
    /**
     * Kept as a single string beside answer_list; nothing here keeps the two consistent with each
     * other.
     */
    private String answer_ids;

    /**
     * Flags, statuses, dates and ids are all plain strings; readers must compare or parse them
     * themselves, and any of them may be null if never set.
     */
    private String can_reply;
    private String class_id;
    private String feedback_date;
    private String feedback_id;
    private String feedback_info;
    private String leader_id;
    private String publish_date;
    private String publish_status;
    private String study_date;
    private String task_attrobj;
    private String task_attrsteps;
    private String task_desc;
    private String task_id;
    private String task_info;
    private String task_name;
    private String task_pos;
    private String task_type;
    private String trial_status;
    /**
     * Null until setAnswer_list is called. For serialization to succeed, CourseAnswerInfo must
     * also be serializable, since ArrayList serializes its elements.
     */
    private ArrayList<CourseAnswerInfo> answer_list;


    public String getAnswer_ids() {
        return answer_ids;
    }

    /**
     * Returns the stored list object itself, so changes made through the returned list are seen by
     * this object.
     */
    public ArrayList<CourseAnswerInfo> getAnswer_list() {
        return answer_list;
    }

    public String getCan_reply() {
        return can_reply;
    }

    public String getClass_id() {
        return class_id;
    }

    public String getFeedback_date() {
        return feedback_date;
    }

    public String getFeedback_id() {
        return feedback_id;
    }

    public String getFeedback_info() {
        return feedback_info;
    }

    public String getLeader_id() {
        return leader_id;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public String getPublish_status() {
        return publish_status;
    }

    public String getStudy_date() {
        return study_date;
    }

    public String getTask_attrobj() {
        return task_attrobj;
    }

    public String getTask_attrsteps() {
        return task_attrsteps;
    }

    public String getTask_desc() {
        return task_desc;
    }

    public String getTask_id() {
        return task_id;
    }

    public String getTask_info() {
        return task_info;
    }

    public String getTask_name() {
        return task_name;
    }

    public String getTask_pos() {
        return task_pos;
    }

    public String getTask_type() {
        return task_type;
    }

    public String getTrial_status() {
        return trial_status;
    }


    public void setAnswer_ids(String answer_ids) {
        this.answer_ids = answer_ids;
    }


    /**
     * Stores the caller's list reference as is, with no copy and no null check.
     */
    public void setAnswer_list(ArrayList<CourseAnswerInfo> answer_list) {
        this.answer_list = answer_list;
    }

    public void setCan_reply(String can_reply) {
        this.can_reply = can_reply;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public void setFeedback_date(String feedback_date) {
        this.feedback_date = feedback_date;
    }

    public void setFeedback_id(String feedback_id) {
        this.feedback_id = feedback_id;
    }

    public void setFeedback_info(String feedback_info) {
        this.feedback_info = feedback_info;
    }

    public void setLeader_id(String leader_id) {
        this.leader_id = leader_id;
    }

    public void setPublish_date(String publish_date) {
        this.publish_date = publish_date;
    }

    public void setPublish_status(String publish_status) {
        this.publish_status = publish_status;
    }

    public void setStudy_date(String study_date) {
        this.study_date = study_date;
    }

    public void setTask_attrobj(String task_attrobj) {
        this.task_attrobj = task_attrobj;
    }

    public void setTask_attrsteps(String task_attrsteps) {
        this.task_attrsteps = task_attrsteps;
    }

    public void setTask_desc(String task_desc) {
        this.task_desc = task_desc;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public void setTask_info(String task_info) {
        this.task_info = task_info;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public void setTask_pos(String task_pos) {
        this.task_pos = task_pos;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public void setTrial_status(String trial_status) {
        this.trial_status = trial_status;
    }
}
