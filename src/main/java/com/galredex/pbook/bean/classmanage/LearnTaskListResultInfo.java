/*
 * Models one page of tasks: the entry list, a page id and a total, all as strings. Each ListBean
 * entry carries a task's fields plus two derived answers. isShowAnswer decides from type codes and
 * answer data whether answers can be shown. isCompleted decides from feedback id and date whether
 * the task counts as done. Entries also carry view-side state (isPlaying, itemType, sameDates,
 * index) that only the setters change in this code.
 */
package com.galredex.pbook.bean.classmanage;

import android.text.TextUtils;

import com.galredex.pbook.bean.home.studyplan.CourseAnswerInfo;

import java.util.ArrayList;
import java.util.List;

import app.util2.FormatUtils;

public class LearnTaskListResultInfo {
    /**
     * Null until setList is called; callers iterating it must handle that case.
     */
    private ArrayList<ListBean> list;
    private String page_id;
    /**
     * Kept as a string; callers must parse it before treating it as a number.
     */
    private String total;

    /**
     * One task entry. Besides its string fields it can hold nested entries through sameDates.
     */
    public static class ListBean {
        private ArrayList<CourseAnswerInfo> answer_list;
        private String can_reply;
        private String class_answer;
        private String class_id;
        private String feedback_date;
        private String feedback_id;
        private String feedback_info;
        private String index;
        /**
         * Plain string flag, like the other string fields of this entry.
         */
        private String is_music;
        /**
         * Local boolean with its own isPlaying/setPlaying pair; it starts false and only
         * setPlaying changes it.
         */
        private boolean isPlaying;
        private String itemType;
        private String last_study_status;
        private String leader_id;
        private String not_study;
        private String publish_date;
        private String publish_status;
        /**
         * Nested entries of the same type, so an entry can group others under it; it stays null
         * unless setSameDates is called.
         */
        private List<ListBean> sameDates;
        private String study_date;
        private String task_attrobj;
        private String task_attrsteps;
        private String task_desc;
        private String task_id;
        private String task_info;
        private String task_name;
        private String task_pos;
        private String task_sub_type;
        private String task_type;
        private String trial_status;

        public ArrayList<CourseAnswerInfo> getAnswer_list() {
            return this.answer_list;
        }

        /**
         * For task_type "1", true only when task_sub_type is "3", class_answer is "1" and
         * answer_list is non-null and non-empty. For task_type "2", the sub-type is ignored and
         * only the class_answer and list checks apply. Any other type, including null, gives
         * false. Example: type "2", class_answer "1", two answers gives true; type "1" with the
         * same data but sub-type "2" gives false. The null check runs before isEmpty, so a null
         * list gives false instead of throwing.
         */
        public boolean isShowAnswer() {
            return "1".equals(getTask_type())
                    ? !"3".equals(getTask_sub_type()) || !"1".equals(getClass_answer()) || getAnswer_list() == null || getAnswer_list().isEmpty()
                    ? false
                    : true
                    : "2".equals(getTask_type()) ? !"1".equals(getClass_answer()) || getAnswer_list() == null || getAnswer_list().isEmpty() ? false : true : false;
        }

        public String getCan_reply() {
            return this.can_reply;
        }

        public String getClass_answer() {
            return this.class_answer;
        }

        public String getClass_id() {
            return this.class_id;
        }

        public String getFeedback_date() {
            return this.feedback_date;
        }

        public String getFeedback_id() {
            return this.feedback_id;
        }

        public String getFeedback_info() {
            return this.feedback_info;
        }

        public String getIndex() {
            return this.index;
        }

        public String getIs_music() {
            return this.is_music;
        }

        public String getItemType() {
            return this.itemType;
        }

        public String getLast_study_status() {
            return this.last_study_status;
        }

        public String getLeader_id() {
            return this.leader_id;
        }

        public String getNot_study() {
            return this.not_study;
        }

        public String getPublish_date() {
            return this.publish_date;
        }

        public String getPublish_status() {
            return this.publish_status;
        }

        public List<ListBean> getSameDates() {
            return this.sameDates;
        }

        public String getStudy_date() {
            return this.study_date;
        }

        public String getTask_attrobj() {
            return this.task_attrobj;
        }

        public String getTask_attrsteps() {
            return this.task_attrsteps;
        }

        public String getTask_desc() {
            return this.task_desc;
        }

        public String getTask_id() {
            return this.task_id;
        }

        public String getTask_info() {
            return this.task_info;
        }

        public String getTask_name() {
            return this.task_name;
        }

        public String getTask_pos() {
            return this.task_pos;
        }

        public String getTask_sub_type() {
            return this.task_sub_type;
        }

        public String getTask_type() {
            return this.task_type;
        }

        public String getTrial_status() {
            return this.trial_status;
        }

        /**
         * True when FormatUtils.parseNonNegativeInt of feedback_id is above zero. Otherwise it is
         * true only when feedback_date is non-empty, since TextUtils.isEmpty counts both null and
         * "" as empty. Example: feedback_id "12" gives true at once. feedback_id "0" with
         * feedback_date "" gives false. feedback_id "0" with any non-empty feedback_date gives
         * true.
         */
        public boolean isCompleted() {
            if (FormatUtils.parseNonNegativeInt(getFeedback_id()) <= 0) {
                if (TextUtils.isEmpty(getFeedback_date())) {
                    return false;
                }
                return true;
            }
            return true;
        }

        public boolean isPlaying() {
            return this.isPlaying;
        }

        public void setAnswer_list(ArrayList<CourseAnswerInfo> value) {
            this.answer_list = value;
        }

        public void setCan_reply(String value) {
            this.can_reply = value;
        }

        public void setClass_answer(String value) {
            this.class_answer = value;
        }

        public void setClass_id(String value) {
            this.class_id = value;
        }

        public void setFeedback_date(String value) {
            this.feedback_date = value;
        }

        public void setFeedback_id(String value) {
            this.feedback_id = value;
        }

        public void setFeedback_info(String value) {
            this.feedback_info = value;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setIs_music(String is_music) {
            this.is_music = is_music;
        }

        public void setItemType(String itemType) {
            this.itemType = itemType;
        }

        public void setLast_study_status(String last_study_status) {
            this.last_study_status = last_study_status;
        }

        public void setLeader_id(String value) {
            this.leader_id = value;
        }

        public void setNot_study(String not_study) {
            this.not_study = not_study;
        }

        public void setPlaying(boolean playing) {
            this.isPlaying = playing;
        }

        public void setPublish_date(String value) {
            this.publish_date = value;
        }

        public void setPublish_status(String value) {
            this.publish_status = value;
        }

        /**
         * Stores the caller's list reference directly; later changes to that list show through
         * getSameDates.
         */
        public void setSameDates(List<ListBean> sameDates) {
            this.sameDates = sameDates;
        }

        public void setStudy_date(String value) {
            this.study_date = value;
        }

        public void setTask_attrobj(String value) {
            this.task_attrobj = value;
        }

        public void setTask_attrsteps(String value) {
            this.task_attrsteps = value;
        }

        public void setTask_desc(String value) {
            this.task_desc = value;
        }

        public void setTask_id(String value) {
            this.task_id = value;
        }

        public void setTask_info(String value) {
            this.task_info = value;
        }

        public void setTask_name(String value) {
            this.task_name = value;
        }

        public void setTask_pos(String value) {
            this.task_pos = value;
        }

        public void setTask_sub_type(String task_sub_type) {
            this.task_sub_type = task_sub_type;
        }

        public void setTask_type(String value) {
            this.task_type = value;
        }

        public void setTrial_status(String value) {
            this.trial_status = value;
        }
    }

    public ArrayList<ListBean> getList() {
        return this.list;
    }

    public String getPage_id() {
        return this.page_id;
    }

    public String getTotal() {
        return this.total;
    }

    public void setList(ArrayList<ListBean> value) {
        this.list = value;
    }

    public void setPage_id(String value) {
        this.page_id = value;
    }

    public void setTotal(String value) {
        this.total = value;
    }
}
