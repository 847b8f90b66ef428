/*
 * Response subtype that adds only an rlt_data field of type UploadResultInfo, with a plain getter
 * and setter.
 */
package com.galredex.pbook.bean.activity.dictionary;

import com.galredex.pbook.bean.Response;

public class DictionaryUploadResultBean extends Response {
    private UploadResultInfo rlt_data;

    public UploadResultInfo getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(UploadResultInfo rlt_data) {
        this.rlt_data = rlt_data;
    }
}
