/*
 * Pairs one word's SyllableItemBean data with the TextView and RelativeLayout drawn for it, an int
 * line width and a drawWord flag, all set and read through plain accessors.
 */
package com.galredex.pbook.bean.activity.syllable;

import android.widget.RelativeLayout;
import android.widget.TextView;

/** One word on a syllable line: its data, its text view, its underline and the line width. */
public class SyllableLineItemBean {

    private SyllableItemBean data;
    private TextView txt;
    private RelativeLayout line;
    /**
     * Nothing here computes this from txt or line; it holds whatever setLineWidth was given and is
     * 0 until then.
     */
    private int lineWidth;
    /**
     * Starts false; only setDrawWord changes it.
     */
    private boolean drawWord;

    public SyllableItemBean getData() { return data; }
    public void setData(SyllableItemBean data) { this.data = data; }
    public TextView getTxt() { return txt; }
    public void setTxt(TextView txt) { this.txt = txt; }
    public RelativeLayout getLine() { return line; }
    public void setLine(RelativeLayout line) { this.line = line; }
    public int getLineWidth() { return lineWidth; }
    public void setLineWidth(int lineWidth) { this.lineWidth = lineWidth; }
    public boolean isDrawWord() { return drawWord; }
    public void setDrawWord(boolean drawWord) { this.drawWord = drawWord; }
}
