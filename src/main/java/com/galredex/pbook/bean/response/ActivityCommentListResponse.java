/*
 * Reply holder for an activity comment list: it extends Response and adds only an
 * ActivityCommentListRltData payload in rlt_data, with a plain getter and setter.
 */
package com.galredex.pbook.bean.response;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.data.ActivityCommentListRltData;


public class ActivityCommentListResponse extends Response {

	private ActivityCommentListRltData rlt_data;

	public ActivityCommentListRltData getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(ActivityCommentListRltData rlt_data) {
		this.rlt_data = rlt_data;
	}
	
	
}
