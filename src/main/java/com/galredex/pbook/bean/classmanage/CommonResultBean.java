/*
 * Subclass of Response with an untyped Object rlt_data. DeleteCommentRequestBean and
 * DeleteTaskRequestBean name it as their reply type.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Response;

/**
 * 通用接口result
 */

public class CommonResultBean extends Response {

	private Object rlt_data;

	public Object getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(Object rlt_data) {
		this.rlt_data = rlt_data;
	}

}
