/*
 * Result payload of the online check, holding logon_type and wx_logon_status as raw strings that
 * callers must interpret themselves. Each is null until set.
 */
package com.galredex.pbook.bean.home.systemonlinecheck;

public class SystemOnlineCheckRltDataBean {
    private String logon_type;
    private String wx_logon_status;

    public String getLogon_type() {
        return logon_type;
    }

    public String getWx_logon_status() {
        return wx_logon_status;
    }

    public void setLogon_type(String logon_type) {
        this.logon_type = logon_type;
    }

    public void setWx_logon_status(String wx_logon_status) {
        this.wx_logon_status = wx_logon_status;
    }
}
