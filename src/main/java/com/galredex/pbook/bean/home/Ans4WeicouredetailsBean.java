/*
 * Request response that adds one rlt_data payload of type WeicoursedetailsRltDataBean, which stays
 * null until setRlt_data is called.
 */
package com.galredex.pbook.bean.home;

import com.galredex.pbook.bean.Response;

public class Ans4WeicouredetailsBean extends Response {
	private WeicoursedetailsRltDataBean rlt_data;

	public WeicoursedetailsRltDataBean getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(WeicoursedetailsRltDataBean rlt_data) {
		this.rlt_data = rlt_data;
	}
}
