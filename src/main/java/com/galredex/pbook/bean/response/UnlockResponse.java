/*
 * Standalone holder, not a Response subclass, whose only field is an UnlockSubmitRequest payload
 * in rlt_data.
 */
package com.galredex.pbook.bean.response;

import com.galredex.pbook.bean.request.UnlockSubmitRequest;

public class UnlockResponse {
	private UnlockSubmitRequest rlt_data;

	public UnlockSubmitRequest getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(UnlockSubmitRequest rlt_data) {
		this.rlt_data = rlt_data;
	}

}
