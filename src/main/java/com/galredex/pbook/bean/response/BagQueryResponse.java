/*
 * Carries a bag query result as a BagQueryRltData payload in rlt_data, on top of the fields
 * inherited from Response.
 */
package com.galredex.pbook.bean.response;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.data.BagQueryRltData;

/**
 * 分包查询Bean
 *
 */
public class BagQueryResponse extends Response {
	private BagQueryRltData rlt_data;

	public void setRlt_data(BagQueryRltData rlt_data) {
		this.rlt_data = rlt_data;
	}

	public BagQueryRltData getRlt_data() {
		return rlt_data;
	}

}
