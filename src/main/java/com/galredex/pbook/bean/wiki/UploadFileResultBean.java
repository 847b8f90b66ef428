/*
 * Response whose rlt_data is a single bare string, not a nested object as in the other result
 * beans.
 */
package com.galredex.pbook.bean.wiki;

import com.galredex.pbook.bean.Response;

public class UploadFileResultBean extends Response {
    private String rlt_data;

    public String getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(String rlt_data) {
        this.rlt_data = rlt_data;
    }
}
