/*
 * Holds one question in the wiki home list, as an element of WikiHomeListInfo.faqList. It repeats
 * the question fields of QuestionReplyResultInfo, minus the author and follow data. It adds
 * FirstAnswer, a list of FirstAnswerBean preview entries. All values are strings or lists stored
 * as given.
 */
package com.galredex.pbook.bean.wiki;

import java.util.List;

public class WikiHomeItemInfo {
    /**
     * Count kept as text, so parse it before any arithmetic or numeric sort.
     */
    private String qcount;
    private String question_content;
    private String create_time;
    private String recommend;
    /**
     * Passing this value to QuestionReplyListRequestBean.setQuestion_id requests the question's
     * full reply list.
     */
    private String question_id;
    private String question_name;
    private String update_time;
    /**
     * Named with a capital F, unlike every other field here. Callers should handle both null and
     * an empty list before reading the first entry.
     */
    private List<FirstAnswerBean> FirstAnswer;

    public String getQcount() {
        return qcount;
    }

    public void setQcount(String qcount) {
        this.qcount = qcount;
    }

    public String getQuestion_content() {
        return question_content;
    }

    public void setQuestion_content(String question_content) {
        this.question_content = question_content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }


    public String getRecommend() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getQuestion_name() {
        return question_name;
    }

    public void setQuestion_name(String question_name) {
        this.question_name = question_name;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public List<FirstAnswerBean> getFirstAnswer() {
        return FirstAnswer;
    }

    public void setFirstAnswer(List<FirstAnswerBean> FirstAnswer) {
        this.FirstAnswer = FirstAnswer;
    }

    /**
     * Preview of an answer holding only content, author fields and count_up. It has no answer_id,
     * so loading its detail through ReplyDetailRequestBean needs an ID from elsewhere.
     */
    public static class FirstAnswerBean {

        private String answer_content;
        private String customer_photo;
        private String customer_name;
        private String customer_label;
        /**
         * Count kept as text like the others, so parse it before adding.
         */
        private String count_up;

        public String getAnswer_content() {
            return answer_content;
        }

        public void setAnswer_content(String answer_content) {
            this.answer_content = answer_content;
        }

        public String getCustomer_photo() {
            return customer_photo;
        }

        public void setCustomer_photo(String customer_photo) {
            this.customer_photo = customer_photo;
        }

        public String getCustomer_name() {
            return customer_name;
        }

        public void setCustomer_name(String customer_name) {
            this.customer_name = customer_name;
        }

        public String getCustomer_label() {
            return customer_label;
        }

        public void setCustomer_label(String customer_label) {
            this.customer_label = customer_label;
        }

        public String getCount_up() {
            return count_up;
        }

        public void setCount_up(String count_up) {
            this.count_up = count_up;
        }
    }
}
