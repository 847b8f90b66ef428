package com.galredex.pbook.bean.global;

/**
 * 跳转整合
 */
public class ZIntentBean {
    //跳转的activiy的类名称
    public String classname;

    //跳转的activiy的参数
    public String[] params;
}
