/*
 * Response type for the third-party login request; its one added field carries a LoginBackVo
 * result, null until set.
 */
package com.galredex.pbook.bean.home.thirdparty;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.entity.LoginBackVo;

public class Ans4ThirdPartyLoginBean extends Response {
    private LoginBackVo rlt_data;

    public LoginBackVo getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(LoginBackVo rlt_data) {
        this.rlt_data = rlt_data;
    }
}
