/*
 * Holds the detail of a single reply, as carried in rlt_data of ReplyDetailResultBean. It has the
 * same fields as QuestionReplyResultInfo.AnswerpageBean.AnswerListBean except customer_id and
 * update_time, all stored as plain strings.
 */
package com.galredex.pbook.bean.wiki;

public class ReplyDetailInfo {
    private String answer_admire_status;
    private String customer_name;
    /**
     * Numeric count kept as text, so parse it before adding: "5" + 1 in Java yields "51".
     */
    private String count_up;
    private String customer_photo;
    /**
     * Holds the same kind of value sent as answer_id in ReplyDetailRequestBean, so a caller can
     * check that the reply matches its request.
     */
    private String answer_id;
    private String answer_content;
    private String customer_label;

    public String getAnswer_admire_status() {
        return answer_admire_status;
    }

    public void setAnswer_admire_status(String answer_admire_status) {
        this.answer_admire_status = answer_admire_status;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCount_up() {
        return count_up;
    }

    public void setCount_up(String count_up) {
        this.count_up = count_up;
    }

    public String getCustomer_photo() {
        return customer_photo;
    }

    public void setCustomer_photo(String customer_photo) {
        this.customer_photo = customer_photo;
    }



    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }

    public String getAnswer_content() {
        return answer_content;
    }

    public void setAnswer_content(String answer_content) {
        this.answer_content = answer_content;
    }

    public String getCustomer_label() {
        return customer_label;
    }

    public void setCustomer_label(String customer_label) {
        this.customer_label = customer_label;
    }
}
