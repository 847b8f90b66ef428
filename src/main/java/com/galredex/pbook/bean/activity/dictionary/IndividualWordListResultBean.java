/*
 * Response subtype that only adds rlt_data, the IndividualWordListResultData page, which is null
 * until set.
 */
package com.galredex.pbook.bean.activity.dictionary;

import com.galredex.pbook.bean.Response;

/**
 * 词典-单个单词列表
 */

public class IndividualWordListResultBean extends Response {
    private IndividualWordListResultData rlt_data;

    public IndividualWordListResultData getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(IndividualWordListResultData rlt_data) {
        this.rlt_data = rlt_data;
    }
}
