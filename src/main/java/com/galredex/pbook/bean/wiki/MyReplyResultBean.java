/*
 * Reply holder for the customer's answers, wrapping one MyReplyResultInfo page in rlt_data.
 */
package com.galredex.pbook.bean.wiki;

import com.galredex.pbook.bean.Response;

public class MyReplyResultBean extends Response {
    private MyReplyResultInfo rlt_data;

    public MyReplyResultInfo getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(MyReplyResultInfo rlt_data) {
        this.rlt_data = rlt_data;
    }
}
