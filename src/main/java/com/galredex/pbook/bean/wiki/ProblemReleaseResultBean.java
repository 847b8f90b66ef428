/*
 * Reply holder for publishing or updating a question, with its ProblemReleaseInfo payload in
 * rlt_data.
 */
package com.galredex.pbook.bean.wiki;

import com.galredex.pbook.bean.Response;

public class ProblemReleaseResultBean extends Response{
    private ProblemReleaseInfo rlt_data;

    public ProblemReleaseInfo getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(ProblemReleaseInfo rlt_data) {
        this.rlt_data = rlt_data;
    }
}
