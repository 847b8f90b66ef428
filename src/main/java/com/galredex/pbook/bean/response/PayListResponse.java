/*
 * Carries a payment list result as a PayListRltData payload kept in rlt_data on top of Response.
 */
package com.galredex.pbook.bean.response;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.data.PayListRltData;

public class PayListResponse extends Response {
	private PayListRltData rlt_data;

	public PayListRltData getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(PayListRltData rlt_data) {
		this.rlt_data = rlt_data;
	}

}
