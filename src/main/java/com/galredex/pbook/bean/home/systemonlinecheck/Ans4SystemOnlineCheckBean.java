/*
 * Response type that Ask4SystemOnlineCheckBean registers for the online-check request, adding one
 * SystemOnlineCheckRltDataBean result field that stays null until set.
 */
package com.galredex.pbook.bean.home.systemonlinecheck;

import com.galredex.pbook.bean.Response;

public class Ans4SystemOnlineCheckBean extends Response {
    private SystemOnlineCheckRltDataBean rlt_data;

    public SystemOnlineCheckRltDataBean getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(SystemOnlineCheckRltDataBean rlt_data) {
        this.rlt_data = rlt_data;
    }
}
