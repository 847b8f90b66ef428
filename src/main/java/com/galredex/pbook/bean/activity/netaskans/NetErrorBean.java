package com.galredex.pbook.bean.activity.netaskans;

/**
 * Plain holder. Both fields stay null unless the server response sets them.
 */
public class NetErrorBean {//网络信息错误信息
    public String msg;//错误信息

    public String code;//获取错误码
}
