/*
 * Holds one page of the word-library listing: a total, a page number and a list of LexiconListBean
 * rows. Each row carries a library's id, names, picture fields, order, lock and publish status,
 * and learning counts. AllThesaurusListResultBean stores an instance as its rlt_data, so this is
 * the payload that answers AllThesaurusListRequestBean. Every scalar is a String, counts and page
 * number included, so readers parse it themselves and must allow for null when a value was never
 * set. The classes only store values; nothing is validated or computed.
 */
package com.galredex.pbook.bean.activity.dictionary;

import java.util.List;

public class AllThesaurusListBean {
    /**
     * Stored as received and not derived from lexiconList, so it can differ from that list's size.
     */
    private String total;
    private String page_id;//页数
    /**
     * Null until setLexiconList is called; the getter hands back the stored reference itself, so
     * changes made through it show up here.
     */
    private List<LexiconListBean> lexiconList;

    public List<LexiconListBean> getLexiconList() {
        return lexiconList;
    }

    public String getPage_id() {
        return page_id;
    }

    public String getTotal() {
        return total;
    }

    public void setLexiconList(List<LexiconListBean> lexiconList) {
        this.lexiconList = lexiconList;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * Static, so rows are built without an enclosing AllThesaurusListBean. LearningInfo repeats
     * every field here except lexicon_lock_status, but the two types are unrelated and values must
     * be copied one by one.
     */
    public static class LexiconListBean {
        private String order_status;//订阅状态
        /**
         * The picture fields come in two pairs: lexicon_list_pic with lexicon_list_pic_url, and
         * lexicon_square_pic with lexicon_square_pic_url. Each is stored on its own and nothing
         * here fills one from the other.
         */
        private String lexicon_list_pic_url;
        private String word_num;//词语数量
        private String lexicon_lock_status;//库锁定状态
        private String lexicon_id;// 词库ID
        /**
         * The four learning counts are separate texts; no sum or range between them and word_num
         * is checked, so parse each before doing arithmetic.
         */
        private String unlearn_num;//未学单词数
        private String lexicon_name;// 库名称
        private String lexicon_publish_status;//可见状态
        private String learn_num;//已学单词数
        private String lexicon_square_pic;
        private String lexicon_subname;// 库别名
        private String lexicon_list_pic;
        private String familiar_num;//熟悉单词数
        private String lexicon_square_pic_url;
        private String unfamiliar_num;// 不熟悉单词数

        /**
         * Each accessor reads or writes a single field with no conversion or null check.
         */
        public String getFamiliar_num() {
            return familiar_num;
        }

        public String getLearn_num() {
            return learn_num;
        }

        public String getLexicon_id() {
            return lexicon_id;
        }

        public String getLexicon_list_pic() {
            return lexicon_list_pic;
        }

        public String getLexicon_list_pic_url() {
            return lexicon_list_pic_url;
        }

        public String getLexicon_lock_status() {
            return lexicon_lock_status;
        }

        public String getLexicon_name() {
            return lexicon_name;
        }

        public String getLexicon_publish_status() {
            return lexicon_publish_status;
        }

        public String getLexicon_square_pic() {
            return lexicon_square_pic;
        }

        public String getLexicon_square_pic_url() {
            return lexicon_square_pic_url;
        }

        public String getLexicon_subname() {
            return lexicon_subname;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getUnfamiliar_num() {
            return unfamiliar_num;
        }

        public String getUnlearn_num() {
            return unlearn_num;
        }

        public String getWord_num() {
            return word_num;
        }

        public void setFamiliar_num(String familiar_num) {
            this.familiar_num = familiar_num;
        }

        public void setLearn_num(String learn_num) {
            this.learn_num = learn_num;
        }

        public void setLexicon_id(String lexicon_id) {
            this.lexicon_id = lexicon_id;
        }

        public void setLexicon_list_pic(String lexicon_list_pic) {
            this.lexicon_list_pic = lexicon_list_pic;
        }

        public void setLexicon_list_pic_url(String lexicon_list_pic_url) {
            this.lexicon_list_pic_url = lexicon_list_pic_url;
        }

        public void setLexicon_lock_status(String lexicon_lock_status) {
            this.lexicon_lock_status = lexicon_lock_status;
        }

        public void setLexicon_name(String lexicon_name) {
            this.lexicon_name = lexicon_name;
        }

        public void setLexicon_publish_status(String lexicon_publish_status) {
            this.lexicon_publish_status = lexicon_publish_status;
        }

        public void setLexicon_square_pic(String lexicon_square_pic) {
            this.lexicon_square_pic = lexicon_square_pic;
        }

        public void setLexicon_square_pic_url(String lexicon_square_pic_url) {
            this.lexicon_square_pic_url = lexicon_square_pic_url;
        }

        public void setLexicon_subname(String lexicon_subname) {
            this.lexicon_subname = lexicon_subname;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public void setUnfamiliar_num(String unfamiliar_num) {
            this.unfamiliar_num = unfamiliar_num;
        }

        public void setUnlearn_num(String unlearn_num) {
            this.unlearn_num = unlearn_num;
        }

        public void setWord_num(String word_num) {
            this.word_num = word_num;
        }


    }
}
