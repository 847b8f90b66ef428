/*
 * Carries a site query result as a SitequeryRltData payload in rlt_data, on top of the fields
 * inherited from Response.
 */
package com.galredex.pbook.bean.response;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.data.SitequeryRltData;

/**
 * 圈子查询返回Bean
 *
 */
public class SitequeryResponse extends Response {
	private SitequeryRltData rlt_data;

	public void setRlt_data(SitequeryRltData rlt_data) {
		this.rlt_data = rlt_data;
	}

	public SitequeryRltData getRlt_data() {
		return rlt_data;
	}
}
