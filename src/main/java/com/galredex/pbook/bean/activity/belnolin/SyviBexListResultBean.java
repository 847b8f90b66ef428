/*
 * Response subtype adding the page payload, which stays null until setRlt_data is called.
 */
package com.galredex.pbook.bean.activity.belnolin;

import com.galredex.pbook.bean.Response;

public class SyviBexListResultBean extends Response{

	private SyviBexListBean rlt_data;

	public SyviBexListBean getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(SyviBexListBean rlt_data) {
		this.rlt_data = rlt_data;
	}
}
