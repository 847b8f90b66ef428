package com.galredex.pbook.bean.wiki;

import com.galredex.pbook.bean.Response;

/**
 * rlt_data is an untyped Object, so callers must cast it and know its shape themselves.
 */
public class CollectionProblemResultBean extends Response {
    private Object rlt_data;

    public Object getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(Object rlt_data) {
        this.rlt_data = rlt_data;
    }
}
