/*
 * A serializable holder for one page's title, text, audio URL and image URL, plus a read flag that
 * starts false.
 */
package com.galredex.pbook.activity.courseactivity.read.bean;

import java.io.Serializable;

public class PageTextInfo implements Serializable {
    public String title;
    public String audioUrl;
    public String text;
    public String imageUrl;

    public boolean read=false;
}
