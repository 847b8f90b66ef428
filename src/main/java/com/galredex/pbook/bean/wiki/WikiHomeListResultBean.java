/*
 * Wraps the response to WikiHomeListRequestBean. rlt_data holds one WikiHomeListInfo page and is
 * null until set.
 */
package com.galredex.pbook.bean.wiki;

import com.galredex.pbook.bean.Response;

public class WikiHomeListResultBean extends Response {

    private WikiHomeListInfo rlt_data;

    public WikiHomeListInfo getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(WikiHomeListInfo info) {
        this.rlt_data = info;
    }
}
