/*
 * Holds one page of words: a total, the page number and flipWordList of IndividualWordInfo rows,
 * as filled into IndividualWordListResultBean's rlt_data.
 */
package com.galredex.pbook.bean.activity.dictionary;

import java.util.List;

/**
 * 单个单词的数据
 */
public class IndividualWordListResultData {
    /**
     * Text kept apart from flipWordList's size; parse it before computing page counts.
     */
    private String total;
    private String page_id;
    private List<IndividualWordInfo> flipWordList;

    public List<IndividualWordInfo> getFlipWordList() {
        return flipWordList;
    }

    public String getPage_id() {
        return page_id;
    }

    public String getTotal() {
        return total;
    }

    public void setFlipWordList(List<IndividualWordInfo> flipWordList) {
        this.flipWordList = flipWordList;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
