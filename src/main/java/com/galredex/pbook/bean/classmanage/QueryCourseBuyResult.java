/*
 * Response wrapper whose rlt_data holds a single QueryCourseBuyResultInfo record, which is null
 * until setRlt_data assigns it.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Response;

public class QueryCourseBuyResult extends Response {

    private QueryCourseBuyResultInfo rlt_data;

    public QueryCourseBuyResultInfo getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(QueryCourseBuyResultInfo rlt_data) {
        this.rlt_data = rlt_data;
    }

}
