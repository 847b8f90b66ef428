/*
 * Reply holder for a newspaper list, adding a NewspaperListRltData payload in rlt_data to what
 * Response already holds.
 */
package com.galredex.pbook.bean.response;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.data.NewspaperListRltData;

public class NewspaperListResponse extends Response {
	private NewspaperListRltData rlt_data;

	public NewspaperListRltData getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(NewspaperListRltData rlt_data) {
		this.rlt_data = rlt_data;
	}
	
	
}
