/*
 * Answer whose payload is a single HomeAdvertBean in rlt_data.
 */
package com.galredex.pbook.bean.home.homeadvert;

import com.galredex.pbook.bean.Response;

public class Ans4advertisementlistBean extends Response {
	private HomeAdvertBean rlt_data;

	public HomeAdvertBean getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(HomeAdvertBean rlt_data) {
		this.rlt_data = rlt_data;
	}
}
