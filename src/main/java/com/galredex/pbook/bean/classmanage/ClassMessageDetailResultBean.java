/*
 * Subclass of Response holding one ClassMessageDetailResultInfo in rlt_data.
 * ClassMessageDetailRequestBean names it as the class its reply maps to.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Response;

/**
 * 班级消息详情
 */
public class ClassMessageDetailResultBean extends Response {

    private ClassMessageDetailResultInfo  rlt_data;

    public ClassMessageDetailResultInfo  getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(ClassMessageDetailResultInfo  rlt_data) {
        this.rlt_data = rlt_data;
    }

}
