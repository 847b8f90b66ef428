/*
 * Response wrapper whose rlt_data holds the study-date summary; rlt_data stays null until it is
 * set.
 */
package com.galredex.pbook.bean.home.studyplan;

import com.galredex.pbook.bean.Response;

public class TaskStudyDateResultBean  extends Response{

    private TaskStudyDateInfoBean rlt_data;

    public TaskStudyDateInfoBean getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(TaskStudyDateInfoBean rlt_data) {
        this.rlt_data = rlt_data;
    }

}
