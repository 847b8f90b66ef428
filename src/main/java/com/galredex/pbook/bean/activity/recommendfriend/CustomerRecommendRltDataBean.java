/*
 * Payload of the customer recommend answer: string fields for the customer name, two display
 * texts, a month and a share URL, each with a plain getter and setter.
 */
package com.galredex.pbook.bean.activity.recommendfriend;

public class CustomerRecommendRltDataBean {
    private String customer_name;
    /**
     * app_display and display are stored separately, and neither getter falls back to the other.
     */
    private String app_display;
    private String display;
    private String month;
    private String share_url;

    public String getApp_display() {
        return app_display;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getDisplay() {
        return display;
    }

    public String getMonth() {
        return month;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setApp_display(String app_display) {
        this.app_display = app_display;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setDisplay(String display) {
        this.display = display;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }
}
