/*
 * Base class for network request and response beans. initNetConfig replaces the shared config with
 * a new NetAskAnsConfigBean that holds the request class, answer class, endpoint URL and the
 * runtime subclass. rft_classname starts as the subclass's name.
 */
package com.galredex.pbook.bean.activity.netaskans;

import com.galredex.pbook.bean.Ignore;

public abstract class AbsNetConfigBean {//网络参数接口
    @Ignore
    public NetAskAnsConfigBean config=new NetAskAnsConfigBean();//配置类
    @Ignore
    private String rft_classname=getClass().getName();//类名称

    public void initNetConfig(Class askcls, Class anscls, String url){//初始化配置参数
        config=new NetAskAnsConfigBean();
        config.ask=askcls;
        config.ans=anscls;
        config.url=url;
        config.selfClass=getClass();
    }

    public String getRft_classname() {
        return rft_classname;
    }

    public void setRft_classname(String rft_classname) {
        this.rft_classname = rft_classname;
    }
}
