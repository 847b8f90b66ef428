/*
 * Reply type for the delivery inquiry request; it adds one page of delivery records to the shared
 * Response fields.
 */
package com.galredex.pbook.bean.home.mydeliveryinquiry;

import com.galredex.pbook.bean.Response;

public class Ans4MydeliveryInquiry extends Response {
    private MydeliveryInquiryRltDataBean rlt_data;

    public MydeliveryInquiryRltDataBean getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(MydeliveryInquiryRltDataBean rlt_data) {
        this.rlt_data = rlt_data;
    }
}
