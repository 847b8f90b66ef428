/*
 * Response type for the registration request. Besides what Response holds, it carries one
 * LoginBackVo result, null until set.
 */
package com.galredex.pbook.bean.home.wxregister;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.entity.LoginBackVo;

public class Ans4Wxregister extends Response {
    public Ans4Wxregister() {
    }

    private LoginBackVo rlt_data;

    public LoginBackVo getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(LoginBackVo rlt_data) {
        this.rlt_data = rlt_data;
    }
}
