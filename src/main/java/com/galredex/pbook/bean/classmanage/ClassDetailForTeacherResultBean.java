/*
 * Subclass of Response whose rlt_data is a ClassDetailForTeacherResultInfo.
 * ClassDetailForTeacherRequestBean names it as its reply type.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Response;

public class ClassDetailForTeacherResultBean extends Response {


    private ClassDetailForTeacherResultInfo  rlt_data;

    public ClassDetailForTeacherResultInfo  getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(ClassDetailForTeacherResultInfo  rlt_data) {
        this.rlt_data = rlt_data;
    }

}
