/*
 * Subclass of Response carrying a LearnTaskDetailResultInfo in rlt_data. Both endpoints of
 * LearnTaskDetailRequestBean map their reply to it.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Response;

/**
 *
 * 学习任务的完成情况的主页
 */
public class LearnTaskDetailResultBean extends Response {

    private LearnTaskDetailResultInfo rlt_data;

    public LearnTaskDetailResultInfo getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(LearnTaskDetailResultInfo rlt_data) {
        this.rlt_data = rlt_data;
    }

}
