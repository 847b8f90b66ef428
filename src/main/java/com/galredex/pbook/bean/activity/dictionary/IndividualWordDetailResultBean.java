/*
 * Response subtype whose rlt_data is a list of IndividualWordDetailInfo even for a single word, so
 * callers must handle null or empty before reading the first element.
 */
package com.galredex.pbook.bean.activity.dictionary;

import com.galredex.pbook.bean.Response;

import java.util.List;

/**
 * 单个单词详情
 */

public class IndividualWordDetailResultBean extends Response{
    private List<IndividualWordDetailInfo> rlt_data;

    public List<IndividualWordDetailInfo> getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(List<IndividualWordDetailInfo> rlt_data) {
        this.rlt_data = rlt_data;
    }
}
