/*
 * Carries a security key result as a SecuritykeyRltData payload in rlt_data, on top of the fields
 * inherited from Response.
 */
package com.galredex.pbook.bean.response;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.data.SecuritykeyRltData;

public class SecuritykeyResponse extends Response {
	private SecuritykeyRltData rlt_data;

	public SecuritykeyRltData getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(SecuritykeyRltData rlt_data) {
		this.rlt_data = rlt_data;
	}

}
