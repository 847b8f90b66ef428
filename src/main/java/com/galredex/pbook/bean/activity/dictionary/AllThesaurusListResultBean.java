/*
 * Response subtype whose only addition is rlt_data, the AllThesaurusListBean page, which is null
 * until set.
 */
package com.galredex.pbook.bean.activity.dictionary;

import com.galredex.pbook.bean.Response;

/**
 * 词典-全部词库
 */

public class AllThesaurusListResultBean extends Response{
    private AllThesaurusListBean rlt_data;

    public AllThesaurusListBean getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(AllThesaurusListBean rlt_data) {
        this.rlt_data = rlt_data;
    }
}
