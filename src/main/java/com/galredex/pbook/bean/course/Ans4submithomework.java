/*
 * Response subtype whose rlt_data is a single string rather than a structured payload.
 */
package com.galredex.pbook.bean.course;

import com.galredex.pbook.bean.Response;

public class Ans4submithomework extends Response {
	private String rlt_data;

	public String getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(String rlt_data) {
		this.rlt_data = rlt_data;
	}
}
