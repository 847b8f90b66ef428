/*
 * Reply holder for activity details, adding to Response a single rlt_data payload of type
 * ActivitydetailRltData with plain accessors.
 */
package com.galredex.pbook.bean.response;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.data.ActivitydetailRltData;

public class ActivitydetailResponse extends Response {
	private ActivitydetailRltData rlt_data;

	public ActivitydetailRltData getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(ActivitydetailRltData rlt_data) {
		this.rlt_data = rlt_data;
	}
}
