/*
 * Reply holder for the customer's own questions, wrapping one MyQuestionInfo page in rlt_data.
 */
package com.galredex.pbook.bean.wiki;

import com.galredex.pbook.bean.Response;

public class MyQuestionResultBean extends Response {

    private MyQuestionInfo rlt_data;

    public MyQuestionInfo getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(MyQuestionInfo rlt_data) {
        this.rlt_data = rlt_data;
    }

}
