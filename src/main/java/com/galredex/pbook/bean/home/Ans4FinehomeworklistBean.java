/*
 * Request response that adds one rlt_data payload of type FinehomeworklistRltDataBean, which stays
 * null until setRlt_data is called.
 */
package com.galredex.pbook.bean.home;

import com.galredex.pbook.bean.Response;

public class Ans4FinehomeworklistBean extends Response {
	private FinehomeworklistRltDataBean rlt_data;

	public FinehomeworklistRltDataBean getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(FinehomeworklistRltDataBean rlt_data) {
		this.rlt_data = rlt_data;
	}
}
