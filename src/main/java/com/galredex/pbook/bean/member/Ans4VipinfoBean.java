/*
 * Response type for the VIP info request; its single added field holds a VipinfoRltDataBean, null
 * until set.
 */
package com.galredex.pbook.bean.member;

import com.galredex.pbook.bean.Response;

public class Ans4VipinfoBean extends Response {
    private VipinfoRltDataBean rlt_data;

    public VipinfoRltDataBean getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(VipinfoRltDataBean rlt_data) {
        this.rlt_data = rlt_data;
    }
}
