/*
 * Holds one word library together with the user's study plan and today's progress. It has the
 * library fields of AllThesaurusListBean.LexiconListBean except lexicon_lock_status, plus a plan
 * completion date, planned learn and review amounts, today's learn and review amounts and a
 * lexicon_type. LearningInfoResultBean carries it as rlt_data in reply to LearningInfoRequestBean.
 * Every value is a String and may be null, so the reader parses dates and counts. Nothing is
 * validated or computed; each accessor reads or writes one field.
 */
package com.galredex.pbook.bean.activity.dictionary;

public class LearningInfo {
    private String order_status;//订阅状态
    /**
     * Picture fields come in pairs, list and square, each with a separate url field; each one is
     * stored on its own.
     */
    private String lexicon_list_pic_url;
    /**
     * word_num and the learn, unlearn, familiar and unfamiliar counts are independent texts; no
     * sum between them is enforced, so parse each before arithmetic.
     */
    private String word_num;//词语数量
    private String unlearn_num;//未学单词数
    private String lexicon_id;// 词库ID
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
     * A date kept as unparsed text; its format is set by whatever fills it, so compare only after
     * parsing.
     */
    private String plan_completedate;//计划完成日期
    /**
     * Planned amounts and today's amounts are separate texts and no remainder is derived here. For
     * planlearn_num "20" and todaylearn_num "5", a reader computes 15 itself after parsing.
     */
    private String planlearn_num;//计划学习量
    private String planreview_num;//回顾计划量
    /**
     * planset_review_num sits beside planreview_num with its own accessors; nothing ties the two
     * together.
     */
    private String planset_review_num;
    private String todaylearn_num;//今日学习量
    private String todayreview_num;//今日回顾量
    /**
     * Not present in LexiconListBean, so a copy built from a listing row leaves it null.
     */
    private String lexicon_type;

    /**
     * lexicon_type's accessors come first; the rest follow in alphabetical order of field name,
     * one field each.
     */
    public String getLexicon_type() {
        return lexicon_type;
    }

    public void setLexicon_type(String lexicon_type) {
        this.lexicon_type = lexicon_type;
    }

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

    public String getPlan_completedate() {
        return plan_completedate;
    }

    public String getPlanlearn_num() {
        return planlearn_num;
    }

    public String getPlanreview_num() {
        return planreview_num;
    }

    public String getPlanset_review_num() {
        return planset_review_num;
    }

    public String getTodaylearn_num() {
        return todaylearn_num;
    }

    public String getTodayreview_num() {
        return todayreview_num;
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

    public void setPlan_completedate(String plan_completedate) {
        this.plan_completedate = plan_completedate;
    }

    public void setPlanlearn_num(String planlearn_num) {
        this.planlearn_num = planlearn_num;
    }

    public void setPlanreview_num(String planreview_num) {
        this.planreview_num = planreview_num;
    }

    public void setPlanset_review_num(String planset_review_num) {
        this.planset_review_num = planset_review_num;
    }

    public void setTodaylearn_num(String todaylearn_num) {
        this.todaylearn_num = todaylearn_num;
    }

    public void setTodayreview_num(String todayreview_num) {
        this.todayreview_num = todayreview_num;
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
