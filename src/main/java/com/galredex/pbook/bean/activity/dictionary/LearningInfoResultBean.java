/*
 * Response subtype that only adds rlt_data, the LearningInfo for one library, which is null until
 * set.
 */
package com.galredex.pbook.bean.activity.dictionary;

import com.galredex.pbook.bean.Response;

public class LearningInfoResultBean extends Response {
    private LearningInfo rlt_data;

    public LearningInfo getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(LearningInfo rlt_data) {
        this.rlt_data = rlt_data;
    }
}
