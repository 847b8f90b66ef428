/*
 * Supplies a title-only tab through the TabData interface; both icon getters return 0, Android's
 * null resource id, so no icon is given.
 */
package com.galredex.pbook.activity.dictionary.bean;

import tab.TabData;

public class TabEntity implements TabData {
    private String mTitle;

    public TabEntity(String title) {
        this.mTitle = title;
    }
    @Override
    public String getTabTitle() {
        return mTitle;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
