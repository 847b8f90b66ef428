/*
 * Answer bean for the training detail request, holding the Response fields plus one rlt_data
 * object, which stays null until set.
 */
package com.galredex.pbook.bean.activity.trainging.traingingdetail;

import com.galredex.pbook.bean.Response;

/**
 * Describe:训练营详情--返回内容
 */
public class Ans4TraingingdetailBean extends Response {

    private Ans4TraingingdetailRltDataBean rlt_data;

    public Ans4TraingingdetailRltDataBean getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(Ans4TraingingdetailRltDataBean rlt_data) {
        this.rlt_data = rlt_data;
    }


}
