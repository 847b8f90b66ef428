/*
 * Pairs a category name with its list of TypeBean items; the constructor stores the caller's list
 * reference and the getter returns that same reference, so an edit made through either one is seen
 * by both.
 */
package com.galredex.pbook.entity;

import java.util.List;

/**
 * Categorised的实体类
 */
public class Categorised {
    private String CategorisedName;
    private List<TypeBean> CategorisedItemList;

    public Categorised(String categorisedName, List<TypeBean> categorisedItemList) {
        this.CategorisedName = categorisedName;
        this.CategorisedItemList = categorisedItemList;
    }

    public String getCategorisedName() {
        return CategorisedName;
    }

    public List<TypeBean> getCategorisedItemList() {
        return CategorisedItemList;
    }


}
