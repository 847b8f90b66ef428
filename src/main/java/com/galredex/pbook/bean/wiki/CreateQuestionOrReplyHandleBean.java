/*
 * Plain wrapper around a data list of QuestionOrReplyHandleInfo items, null until setData is
 * called.
 */
package com.galredex.pbook.bean.wiki;

import java.util.List;

public class CreateQuestionOrReplyHandleBean {


    private List<QuestionOrReplyHandleInfo> data;

    public List<QuestionOrReplyHandleInfo> getData() {
        return data;
    }

    public void setData(List<QuestionOrReplyHandleInfo> data) {
        this.data = data;
    }

}
