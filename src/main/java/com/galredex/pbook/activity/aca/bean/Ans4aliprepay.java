/*
 * Serializable holder for three strings, body, pay_channel and pay_id, each with a plain getter
 * and setter; no field is checked, so any of them may be null.
 */
package com.galredex.pbook.activity.aca.bean;

import java.io.Serializable;

public class Ans4aliprepay implements Serializable {

    private static final long serialVersionUID = 6034901875501792105L;
    private String body;
    private String pay_channel;
    private String pay_id;

    public String getBody() {
        return body;
    }

    public String getPay_channel() {
        return pay_channel;
    }

    public String getPay_id() {
        return pay_id;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setPay_channel(String pay_channel) {
        this.pay_channel = pay_channel;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }
}
