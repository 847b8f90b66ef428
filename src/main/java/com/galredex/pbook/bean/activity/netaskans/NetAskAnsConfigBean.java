package com.galredex.pbook.bean.activity.netaskans;

/**
 * Filled only by AbsNetConfigBean.initNetConfig. Fields stay null until then.
 */
public class NetAskAnsConfigBean {
    public Class selfClass;//自己的类
    public Class ask;//请求类
    public Class ans;//应答类
    public String url;//服务器url
}
