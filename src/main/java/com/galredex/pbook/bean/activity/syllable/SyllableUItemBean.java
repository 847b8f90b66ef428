/*
 * Tracks one selectable syllable card: its SyllableItemBean data, an int position, three views set
 * together through setUI, and a paired flag.
 */
package com.galredex.pbook.bean.activity.syllable;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** One syllable card to pick: its data, position, views and whether it has been placed. */
public class SyllableUItemBean {

    private SyllableItemBean data;
    private int pos;
    private RelativeLayout lay;
    private ImageView img;
    private TextView txt;
    /**
     * Starts false; only setPaired changes it.
     */
    private boolean paired;

    public SyllableItemBean getData() { return data; }
    public void setData(SyllableItemBean data) { this.data = data; }
    public int getPos() { return pos; }
    public void setPos(int pos) { this.pos = pos; }

    /**
     * Sets all three views in one call, and getLay, getImg and getTxt return null until it runs.
     */
    public void setUI(RelativeLayout lay, ImageView img, TextView txt) {
        this.lay = lay;
        this.img = img;
        this.txt = txt;
    }

    public RelativeLayout getLay() { return lay; }
    public ImageView getImg() { return img; }
    public TextView getTxt() { return txt; }
    public boolean isPaired() { return paired; }
    public void setPaired(boolean paired) { this.paired = paired; }
}
