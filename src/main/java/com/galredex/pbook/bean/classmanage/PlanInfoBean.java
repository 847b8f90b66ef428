/*
 * Holds one class plan as plain string fields. getItemType is its one derived value: it turns the
 * classification, order status and customer status codes into an integer item type of 1, 2 or 3.
 */
package com.galredex.pbook.bean.classmanage;

public class PlanInfoBean {
    private String class_bind_url;
    private String class_classification;
    private String class_desc;
    private String class_id;
    private String class_name;
    private String class_pic;
    private String class_publish_date;
    private String class_publish_status;
    /**
     * Percent and status values are strings, so a caller must parse them before doing any
     * arithmetic.
     */
    private String complete_percent;
    private String complete_status;
    private String create_time;
    private String customer_status;
    private String expire_date;
    private String order_condition;
    private String order_status;
    private String pause_status;
    /**
     * Also present on PlanOrderRequestBean, where it is sent when a plan is ordered or changed.
     */
    private String plan_interval;

    /**
     * Returns 3 when class_classification is "4", order_status is "1" and customer_status is
     * anything but "2", null included. Otherwise it returns 1 when order_status is "4", and 2 in
     * every other case. Example: ("4","1","0") gives 3. ("4","1","2") fails the first test and,
     * with order_status "1", gives 2. Classification "1" with order_status "4" gives 1. Each
     * comparison puts the constant first, so null fields never throw.
     */
    public int getItemType() {
        return "4".equals(this.class_classification) && "1".equals(this.order_status) && !"2".equals(this.customer_status) ? 3 : "4".equals(this.order_status) ? 1 : 2;
    }

    public String getClass_bind_url() {
        return this.class_bind_url;
    }

    public String getClass_classification() {
        return this.class_classification;
    }

    public String getClass_desc() {
        return this.class_desc;
    }

    public String getClass_id() {
        return this.class_id;
    }

    public String getClass_name() {
        return this.class_name;
    }

    public String getClass_pic() {
        return this.class_pic;
    }

    public String getClass_publish_date() {
        return this.class_publish_date;
    }

    public String getClass_publish_status() {
        return this.class_publish_status;
    }

    public String getComplete_percent() {
        return this.complete_percent;
    }

    public String getComplete_status() {
        return this.complete_status;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public String getCustomer_status() {
        return this.customer_status;
    }

    public String getExpire_date() {
        return this.expire_date;
    }

    public String getOrder_condition() {
        return this.order_condition;
    }

    public String getOrder_status() {
        return this.order_status;
    }

    public String getPause_status() {
        return this.pause_status;
    }

    public String getPlan_interval() {
        return this.plan_interval;
    }

    public void setClass_bind_url(String value) {
        this.class_bind_url = value;
    }

    public void setClass_classification(String value) {
        this.class_classification = value;
    }

    public void setClass_desc(String value) {
        this.class_desc = value;
    }

    public void setClass_id(String value) {
        this.class_id = value;
    }

    public void setClass_name(String value) {
        this.class_name = value;
    }

    public void setClass_pic(String value) {
        this.class_pic = value;
    }

    public void setClass_publish_date(String value) {
        this.class_publish_date = value;
    }

    public void setClass_publish_status(String value) {
        this.class_publish_status = value;
    }

    public void setComplete_percent(String value) {
        this.complete_percent = value;
    }

    public void setComplete_status(String value) {
        this.complete_status = value;
    }

    public void setCreate_time(String value) {
        this.create_time = value;
    }

    public void setCustomer_status(String value) {
        this.customer_status = value;
    }

    public void setExpire_date(String value) {
        this.expire_date = value;
    }

    public void setOrder_condition(String value) {
        this.order_condition = value;
    }

    public void setOrder_status(String value) {
        this.order_status = value;
    }

    public void setPause_status(String value) {
        this.pause_status = value;
    }

    public void setPlan_interval(String value) {
        this.plan_interval = value;
    }
}
