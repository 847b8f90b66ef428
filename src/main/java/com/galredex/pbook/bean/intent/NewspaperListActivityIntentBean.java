/*
 * Serializable holder of a single public string, paper_belong, with a fixed serialVersionUID so
 * serialized copies stay compatible.
 */
package com.galredex.pbook.bean.intent;

import java.io.Serializable;

/**
 * 类描述：页面跳转的数据封装类
 */
public class NewspaperListActivityIntentBean implements Serializable {

    private static final long serialVersionUID = 2116276776104431114L;
    /**
     * district_city 市 river_maglist 分期期刊列表
     */
    public String paper_belong;

}
