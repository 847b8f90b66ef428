/*
 * Response bean for the customer recommend request, which carries its payload in rlt_data.
 */
package com.galredex.pbook.bean.activity.recommendfriend;

import com.galredex.pbook.bean.Response;

public class Ans4CustomerRecommendBean extends Response {
    private CustomerRecommendRltDataBean rlt_data;

    public CustomerRecommendRltDataBean getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(CustomerRecommendRltDataBean rlt_data) {
        this.rlt_data = rlt_data;
    }
}
