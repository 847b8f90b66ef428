/*
 * Response subclass whose rlt_data payload is a BillLockData, a type that comes from the request
 * package rather than the data package.
 */
package com.galredex.pbook.bean.response;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.request.BillLockData;

public class BillLockResponse extends Response {

    private BillLockData rlt_data;


    public BillLockData getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(BillLockData rlt_data) {
        this.rlt_data = rlt_data;
    }
}
