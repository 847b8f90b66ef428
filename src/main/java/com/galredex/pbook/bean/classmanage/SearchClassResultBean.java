/*
 * Reply type for the class search request, holding one SearchClassResultInfo in rlt_data.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Response;

public class SearchClassResultBean extends Response {
    private SearchClassResultInfo rlt_data;

    public SearchClassResultInfo getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(SearchClassResultInfo rlt_data) {
        this.rlt_data = rlt_data;
    }
}
