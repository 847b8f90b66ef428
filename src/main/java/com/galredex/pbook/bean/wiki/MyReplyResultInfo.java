/*
 * One page of the customer's answers: page_id and total as strings plus a faqList of entries. Each
 * nested FaqListBean pairs the question's fields with the customer's answer_content, which makes
 * it a separate type from the same-named classes in MyCollectionResultInfo and MyQuestionInfo.
 */
package com.galredex.pbook.bean.wiki;

import java.util.List;

public class MyReplyResultInfo {


    /**
     * Kept as strings, so any arithmetic on them needs parsing first; unset values are null.
     */
    private String page_id;
    private String total;

    /**
     * Null until set, so callers should check it before iterating.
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
     * Static nested record of seven string fields, usable without an enclosing MyReplyResultInfo
     * instance.
     */
    public static class FaqListBean {
        private String acount;
        /**
         * The field these entries have and the followed-question entries lack; it sits next to the
         * question fields in the same record.
         */
        private String answer_content;
        private String create_time;
        private String qcount;
        private String question_id;
        private String question_name;
        private String update_time;

        public String getAcount() {
            return acount;
        }

        public String getAnswer_content() {
            return answer_content;
        }

        public String getCreate_time() {
            return create_time;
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

        public void setAnswer_content(String answer_content) {
            this.answer_content = answer_content;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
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
