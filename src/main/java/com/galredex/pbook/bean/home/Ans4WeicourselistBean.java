/*
 * Request response that adds one rlt_data payload of type WeicourselistRltDataBean, which stays
 * null until setRlt_data is called.
 */
package com.galredex.pbook.bean.home;

import com.galredex.pbook.bean.Response;

public class Ans4WeicourselistBean extends Response {
	private WeicourselistRltDataBean rlt_data;

	public WeicourselistRltDataBean getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(WeicourselistRltDataBean rlt_data) {
		this.rlt_data = rlt_data;
	}
}
