/*
 * Reply whose payload is a single String; LiveInfoRequest uses it as its reply type.
 */
package com.galredex.pbook.bean.home.homepage;

import com.galredex.pbook.bean.Response;

public class StringResultBean extends Response {
    private String rlt_data;

    public String getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(String rlt_data) {
        this.rlt_data = rlt_data;
    }
}
