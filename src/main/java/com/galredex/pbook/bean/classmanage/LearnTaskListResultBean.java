/*
 * Wraps the task-list reply, carrying its payload in rlt_data alongside whatever Response defines.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Response;

public class LearnTaskListResultBean extends Response {
    private LearnTaskListResultInfo rlt_data;

    public LearnTaskListResultInfo getRlt_data() {
        return this.rlt_data;
    }

    public void setRlt_data(LearnTaskListResultInfo value) {
        this.rlt_data = value;
    }
}
