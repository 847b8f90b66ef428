/*
 * Carries a bag detail result as a BaginfoRltData payload in rlt_data, alongside whatever the
 * Response base class holds.
 */
package com.galredex.pbook.bean.response;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.data.BaginfoRltData;

/**
 * 分包详情返回Bean
 *
 */
public class BaginfoResponse extends Response {
	private BaginfoRltData rlt_data;

	public void setRlt_data(BaginfoRltData rlt_data) {
		this.rlt_data = rlt_data;
	}

	public BaginfoRltData getRlt_data() {
		return rlt_data;
	}
}
