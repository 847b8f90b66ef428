/*
 * One page of the customer's own questions, shaped like the followed-question page: page_id and
 * total as strings plus a faqList. Its nested FaqListBean adds publish_status to the per-question
 * fields, so it is a separate type from the FaqListBean in MyCollectionResultInfo even though both
 * share a name.
 */
package com.galredex.pbook.bean.wiki;

import java.util.List;

public class MyQuestionInfo {


    /**
     * String-typed paging values; callers must parse them before comparing or adding, and null
     * means never set.
     */
    private String page_id;
    private String total;

    /**
     * Null until set; callers should check it before iterating.
     */
    private List<FaqListBean> faqList;

    public List<FaqListBean> getFaqList() {
        return faqList;
    }

    public String getPage_id() {
        return page_id;
    }

    public String getTotal() {
        return total;
    }

    public void setFaqList(List<FaqListBean> faqList) {
        this.faqList = faqList;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Static nested record with seven string fields; publish_status is the one field the other two
     * FaqListBean variants lack.
     */
    public static class FaqListBean {
        private String acount;
        private String create_time;
        private String publish_status;
        private String qcount;
        private String question_id;
        private String question_name;
        private String update_time;

        public String getAcount() {
            return acount;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getPublish_status() {
            return publish_status;
        }

        public String getQcount() {
            return qcount;
        }

        public String getQuestion_id() {
            return question_id;
        }

        public String getQuestion_name() {
            return question_name;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setAcount(String acount) {
            this.acount = acount;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setPublish_status(String publish_status) {
            this.publish_status = publish_status;
        }

        public void setQcount(String qcount) {
            this.qcount = qcount;
        }

        public void setQuestion_id(String question_id) {
            this.question_id = question_id;
        }

        public void setQuestion_name(String question_name) {
            this.question_name = question_name;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }
}
