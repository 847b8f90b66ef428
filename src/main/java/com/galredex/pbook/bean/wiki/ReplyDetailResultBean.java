/*
 * Wraps the response to ReplyDetailRequestBean. rlt_data holds one ReplyDetailInfo and is null
 * until set.
 */
package com.galredex.pbook.bean.wiki;

import com.galredex.pbook.bean.Response;

public class ReplyDetailResultBean extends Response {
    private ReplyDetailInfo rlt_data;

    public ReplyDetailInfo getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(ReplyDetailInfo rlt_data) {
        this.rlt_data = rlt_data;
    }
}
