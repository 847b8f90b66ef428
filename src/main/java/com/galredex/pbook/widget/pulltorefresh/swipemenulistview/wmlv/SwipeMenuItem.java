/*
 * A plain mutable holder for one swipe-menu button; SwipeMenuListView reads its fields directly to
 * build a TextView with this text, size, color and background, at this width and the full row
 * height.
 */
package com.galredex.pbook.widget.pulltorefresh.swipemenulistview.wmlv;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a swipe menu: its background, width (px), title, title size (sp) and color.
 */
public class SwipeMenuItem {

    public final Context context;
    public Drawable background;
    /**
     * Width in pixels, used without a layout weight, so a width left at 0 gives the button no
     * width in the row.
     */
    public int width;
    public String title;
    /**
     * This size is passed to TextView.setTextSize, which treats it as sp; it stays 14 unless
     * setTitleSize is called.
     */
    public int titleSize = 14;
    public int titleColor;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }
}
