package com.galredex.pbook.bean.intent;

import java.io.Serializable;

/**
 * 类描述：页面跳转的数据封装类
 */
public class NewspaperClassifyActivityIntentBean implements Serializable {
    /**
     * This serialVersionUID must stay fixed so serialized copies of this bean still read back.
     */
    private static final long serialVersionUID = 1713122882533629755L;
    /**
     * 包含的元素 city 分期 district 地区
     */
    public String paper_belong;

}
