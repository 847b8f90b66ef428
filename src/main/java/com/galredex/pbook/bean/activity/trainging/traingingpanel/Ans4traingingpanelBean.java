/*
 * Answer bean for the training panel request; its only addition to Response is rlt_data, which
 * stays null until set.
 */
package com.galredex.pbook.bean.activity.trainging.traingingpanel;

import com.galredex.pbook.bean.Response;

/**
 * Describe:请求训练营面板数据--返回内容
 */
public class Ans4traingingpanelBean extends Response {
    private TraingingpanelRltDataBean rlt_data;

    public TraingingpanelRltDataBean getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(TraingingpanelRltDataBean rlt_data) {
        this.rlt_data = rlt_data;
    }

}
