/*
 * Card data with an int resource, text and url; the two-argument constructor leaves url null.
 */
package com.galredex.pbook.bean.activity.fmhomev5;

public class FMHome5CardBean {
	public int res;
	public String txt;
	public String url;
    public FMHome5CardBean() {
    }

    public FMHome5CardBean(String txt, int res) {
        this.res = res;
        this.txt = txt;
    }
}
