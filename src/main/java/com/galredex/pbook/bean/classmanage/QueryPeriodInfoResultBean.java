/*
 * Response wrapper that exposes one QueryPeriodInfoResultInfo through rlt_data, which is null
 * until setRlt_data assigns it.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Response;

/**
 * 类描述： 查询可购买的期数，已购买的期数信息
 */

public class QueryPeriodInfoResultBean extends Response {

    private QueryPeriodInfoResultInfo rlt_data;


    public QueryPeriodInfoResultInfo getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(QueryPeriodInfoResultInfo rlt_data) {
        this.rlt_data = rlt_data;
    }
}
