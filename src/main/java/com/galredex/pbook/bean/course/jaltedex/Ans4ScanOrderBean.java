/*
 * Carries the reply to a scan order, with the order data in rlt_data.
 */
package com.galredex.pbook.bean.course.jaltedex;

import com.galredex.pbook.bean.Response;

/**
 * Reply of course/courseorderforscan.json.
 */
public class Ans4ScanOrderBean extends Response {

	private ScanOrderRltData rlt_data;

	public ScanOrderRltData getRlt_data() {
		return rlt_data;
	}

	/**
	 * Unlike most replies here, rlt_data can be replaced after parsing.
	 */
	public void setRlt_data(ScanOrderRltData rlt_data) {
		this.rlt_data = rlt_data;
	}
}
