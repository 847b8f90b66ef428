/*
 * Reply holder for the followed-question list, wrapping one MyCollectionResultInfo page in
 * rlt_data.
 */
package com.galredex.pbook.bean.wiki;

import com.galredex.pbook.bean.Response;

public class MyCollectionResultBean extends Response {

    private MyCollectionResultInfo rlt_data;

    public MyCollectionResultInfo getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(MyCollectionResultInfo rlt_data) {
        this.rlt_data = rlt_data;
    }

}
