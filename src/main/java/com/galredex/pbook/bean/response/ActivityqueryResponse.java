/*
 * Wraps an activity query result as an ActivityqueryRltData payload kept in rlt_data, on top of
 * the fields inherited from Response.
 */
package com.galredex.pbook.bean.response;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.data.ActivityqueryRltData;

/**
 * 活动查询返回Bean
 *
 */
public class ActivityqueryResponse extends Response {
	private ActivityqueryRltData rlt_data;

	public void setRlt_data(ActivityqueryRltData rlt_data) {
		this.rlt_data = rlt_data;
	}

	public ActivityqueryRltData getRlt_data() {
		return rlt_data;
	}
}
