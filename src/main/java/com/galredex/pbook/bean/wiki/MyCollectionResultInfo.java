/*
 * One page of followed questions: page_id and total arrive as strings next to the faqList entries.
 * The nested FaqListBean is a flat string record for each question, and it is a distinct type from
 * the same-named nested classes in MyQuestionInfo and MyReplyResultInfo.
 */
package com.galredex.pbook.bean.wiki;

import java.util.List;

public class MyCollectionResultInfo {


    /**
     * Paging values are kept as strings, so any arithmetic or comparison on them needs parsing
     * first; an unset value stays null.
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
     * Static, so instances can be built without an enclosing MyCollectionResultInfo; every field,
     * the counts and times included, is a String.
     */
    public static class FaqListBean {
        private String acount;
        private String create_time;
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
