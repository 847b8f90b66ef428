/*
 * Reply to OtherChildRecordRequestBean; rlt_data holds one OtherChildRecordInfo per returned
 * record and is null until the response sets it.
 */
package com.galredex.pbook.bean.activity.dictionary;

import com.galredex.pbook.bean.Response;

import java.util.List;

public class OtherChildRecordResultBean extends Response{

	private List<OtherChildRecordInfo> rlt_data;

	public List<OtherChildRecordInfo> getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(List<OtherChildRecordInfo> rlt_data) {
		this.rlt_data = rlt_data;
	}
	
	
}
