/*
 * Holds one page of task feedback entries: a total, a page id and a list of per-entry records,
 * each exposed through plain getters and setters with no validation. Every value, including counts
 * and statuses, is kept as a String, so callers parse numbers themselves; for instance a
 * comment_count of "3" must go through Integer.parseInt before any arithmetic. Nothing here keeps
 * total, page_id and the list consistent with one another.
 */
package com.galredex.pbook.bean.classmanage;

import java.util.List;

public class TaskListResultInfo {
    /**
     * Kept as text; nothing here checks that it is numeric or that it agrees with the size of
     * list.
     */
    private String        total;
    private String        page_id;

    /**
     * Stays null until setList is called; getList returns this same reference, so changes made
     * through it alter this object.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public String getPage_id() {
        return page_id;
    }

    public String getTotal() {
        return total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Static nested so it can be built without an outer TaskListResultInfo instance; each one
     * describes a single feedback entry tied to a customer and a task.
     */
    public static class ListBean {
        private String customer_name;
        private String customer_photo;
        /**
         * This and the other counts and statuses are unparsed strings; an absent value stays null
         * rather than becoming "0".
         */
        private String admiration_count;
        private String feedback_date;
        private String feedback_id;
        private String feedback_status;
        private String admiration_status;
        private String feedback_info;
        private String customer_id;
        private String comment_count;
        /**
         * Links the entry back to a task; nothing here checks that it matches any request's
         * task_id.
         */
        private String task_id;
        public String getAdmiration_count() {
            return admiration_count;
        }

        public String getAdmiration_status() {
            return admiration_status;
        }

        public String getComment_count() {
            return comment_count;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public String getCustomer_photo() {
            return customer_photo;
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

        public String getFeedback_status() {
            return feedback_status;
        }

        public String getTask_id() {
            return task_id;
        }

        public void setAdmiration_count(String admiration_count) {
            this.admiration_count = admiration_count;
        }

        public void setAdmiration_status(String admiration_status) {
            this.admiration_status = admiration_status;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public void setCustomer_photo(String customer_photo) {
            this.customer_photo = customer_photo;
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

        public void setFeedback_status(String feedback_status) {
            this.feedback_status = feedback_status;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }
    }
}
