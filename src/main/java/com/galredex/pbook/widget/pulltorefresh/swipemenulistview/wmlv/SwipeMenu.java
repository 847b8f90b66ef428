package com.galredex.pbook.widget.pulltorefresh.swipemenulistview.wmlv;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of the menu that swiping a list row to the left shows.
 */
public class SwipeMenu {

    public final Context context;
    public final List<SwipeMenuItem> items = new ArrayList<>();

    public SwipeMenu(Context context) {
        this.context = context;
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return items;
    }
}
