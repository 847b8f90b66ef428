/*
 * Response subtype that only adds rlt_data, which holds the DictionaryHomeInfo for the home
 * request and stays null until set.
 */
package com.galredex.pbook.bean.activity.dictionary;

import com.galredex.pbook.bean.Response;

/**
 * 词典-词典首页
 */

public class DictionaryHomeResultBean extends Response {
    private DictionaryHomeInfo rlt_data;

    public DictionaryHomeInfo getRlt_data() {
        return rlt_data;
    }

    public void setRlt_data(DictionaryHomeInfo rlt_data) {
        this.rlt_data = rlt_data;
    }
}
