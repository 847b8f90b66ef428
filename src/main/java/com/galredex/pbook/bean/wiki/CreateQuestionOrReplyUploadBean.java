/*
 * Plain wrapper around a data list of QuestionOrReplyUploadInfo items, null until setData is
 * called.
 */
package com.galredex.pbook.bean.wiki;

import java.util.List;

public class CreateQuestionOrReplyUploadBean {


    private List<QuestionOrReplyUploadInfo> data;

    public List<QuestionOrReplyUploadInfo> getData() {
        return data;
    }

    public void setData(List<QuestionOrReplyUploadInfo> data) {
        this.data = data;
    }

}
