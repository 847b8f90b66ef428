/*
 * Response bean for the paper detail request, which carries its result payload in rlt_data as a
 * PaperdetailBean.
 */
package com.galredex.pbook.bean.activity.paperdetails;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.newspaper.PaperdetailBean;

public class Ans4PaperDetailBean extends Response{
    private PaperdetailBean rlt_data;

    public PaperdetailBean getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(PaperdetailBean rlt_data) {
        this.rlt_data = rlt_data;
    }
}
