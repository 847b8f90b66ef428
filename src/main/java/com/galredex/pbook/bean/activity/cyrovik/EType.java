package com.galredex.pbook.bean.activity.cyrovik;

/** The kinds of view app.cyrovik2.WidgetBuilder creates. */
public enum EType {
    relativeLayout,
    img,
    txt
}
