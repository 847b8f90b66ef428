/*
 * Holds the period data carried inside QueryPeriodInfoResultBean: a few course-wide strings such
 * as paper_id, tips_url and guider_url, plus a list of ListBean entries that each carry period,
 * course and training values. Accessors only read and write fields, and no value is parsed or
 * checked. The nested ListBean follows the same pattern but types four fields as Object, so
 * callers must test their runtime type before casting.
 */
package com.galredex.pbook.bean.classmanage;

import java.util.List;

public class QueryPeriodInfoResultInfo {

    private String course_detail_pic;
    private String guider_url;
    private String isdownload;
    /**
     * myProcess and planProcess are plain strings like the rest, and any numeric reading of them
     * is left to the caller.
     */
    private String myProcess;
    private String paper_id;
    private String planProcess;
    private String supportId;
    private String tips_url;
    /**
     * list is null until set, so a caller iterating it must check for null first. An empty list
     * simply yields no entries.
     */
    private List<ListBean> list;

    public String getCourse_detail_pic() {
        return course_detail_pic;
    }

    public String getGuider_url() {
        return guider_url;
    }

    public String getIsdownload() {
        return isdownload;
    }

    public List<ListBean> getList() {
        // Returns the stored List itself, not a copy, so adding or removing entries through it
        // changes this object's contents.
        return list;
    }

    public String getMyProcess() {
        return myProcess;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public String getPlanProcess() {
        return planProcess;
    }

    public String getSupportId() {
        return supportId;
    }

    public String getTips_url() {
        return tips_url;
    }

    public void setCourse_detail_pic(String course_detail_pic) {
        this.course_detail_pic = course_detail_pic;
    }

    public void setGuider_url(String guider_url) {
        this.guider_url = guider_url;
    }

    public void setIsdownload(String isdownload) {
        this.isdownload = isdownload;
    }

    public void setList(List<ListBean> list) {
        // Keeps the caller's List reference, so later changes the caller makes to that list show
        // up through getList.
        this.list = list;
    }

    public void setMyProcess(String myProcess) {
        this.myProcess = myProcess;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public void setPlanProcess(String planProcess) {
        this.planProcess = planProcess;
    }

    public void setSupportId(String supportId) {
        this.supportId = supportId;
    }

    public void setTips_url(String tips_url) {
        this.tips_url = tips_url;
    }

    /**
     * Static nested type, so instances can be created without an outer QueryPeriodInfoResultInfo;
     * each instance holds one element of list.
     */
    public static class ListBean {

        private String period_name;
        private String period_date_interval;
        private String period_date_eng;
        private String course_name;
        private String period_pos;
        private String period_desc;
        private String training_id;
        private String training_name;
        private String course_id;
        /**
         * period_percent is text. Integer.parseInt("40") gives 40, but "40%" or null throws
         * NumberFormatException, so callers must guard the value before converting it.
         */
        private String period_percent;
        private String period_id;
        /**
         * period_lock is a String, so test it with equals rather than ==.
         */
        private String period_lock;
        private String period_pic;
        /**
         * These four fields are declared as Object and can hold any type. A caller must check with
         * instanceof before casting, because a wrong cast throws ClassCastException. For example,
         * casting an isdownload that holds a String to Integer fails.
         */
        private Object isdownload;
        private Object training_period_date;
        private Object training_period_percent;
        private Object training_period_status;

        public String getCourse_id() {
            return course_id;
        }

        public String getCourse_name() {
            return course_name;
        }

        /**
         * Returns the raw Object, unlike the outer class's isdownload, which is typed as String.
         */
        public Object getIsdownload() {
            return isdownload;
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

        public String getPeriod_lock() {
            return period_lock;
        }

        public String getPeriod_name() {
            return period_name;
        }

        public String getPeriod_percent() {
            return period_percent;
        }

        public String getPeriod_pic() {
            return period_pic;
        }

        public String getPeriod_pos() {
            return period_pos;
        }

        public String getTraining_id() {
            return training_id;
        }

        public String getTraining_name() {
            return training_name;
        }

        public Object getTraining_period_date() {
            return training_period_date;
        }

        public Object getTraining_period_percent() {
            return training_period_percent;
        }

        public Object getTraining_period_status() {
            return training_period_status;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        /**
         * Accepts any Object, including null, and stores it without conversion.
         */
        public void setIsdownload(Object isdownload) {
            this.isdownload = isdownload;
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

        public void setTraining_id(String training_id) {
            this.training_id = training_id;
        }

        public void setTraining_name(String training_name) {
            this.training_name = training_name;
        }

        public void setTraining_period_date(Object training_period_date) {
            this.training_period_date = training_period_date;
        }

        public void setTraining_period_percent(Object training_period_percent) {
            this.training_period_percent = training_period_percent;
        }

        public void setTraining_period_status(Object training_period_status) {
            this.training_period_status = training_period_status;
        }
    }

}
