/*
 * Holds one int resource id, set through the constructor.
 */
package com.galredex.pbook.bean.activity.fmhomev5;

public class FMClassBean {
	public int resid;
    public FMClassBean(int res) {
        this.resid = res;
    }
}
