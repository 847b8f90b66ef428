/*
 * Wraps the response to QuestionReplyListRequestBean. rlt_data holds the question and its page of
 * replies as a QuestionReplyResultInfo.
 */
package com.galredex.pbook.bean.wiki;

import com.galredex.pbook.bean.Response;

public class QuestionReplyListResultBean extends Response{

    private QuestionReplyResultInfo rlt_data;

    public QuestionReplyResultInfo getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(QuestionReplyResultInfo rlt_data) {
        this.rlt_data = rlt_data;
    }
}
