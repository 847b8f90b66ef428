/*
 * Reply holder for posting an answer, whose rlt_data holds an answer_id in a nested
 * ProblemReplyInfo.
 */
package com.galredex.pbook.bean.wiki;

import com.galredex.pbook.bean.Response;

public class ProblemReplyResultBean extends Response {

    private ProblemReplyInfo rlt_data;

    public ProblemReplyInfo getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(ProblemReplyInfo rlt_data) {
        this.rlt_data = rlt_data;
    }

    /**
     * A non-static inner class, so creating one directly needs an enclosing ProblemReplyResultBean
     * instance.
     */
    public class ProblemReplyInfo {
        private String answer_id;

        public String getAnswer_id() {
            return answer_id;
        }

        public void setAnswer_id(String answer_id) {
            this.answer_id = answer_id;
        }
    }
}
