/*
 * Reply holder for paper comments: Response plus a PapercommentRltData payload in rlt_data, with a
 * plain getter and setter.
 */
package com.galredex.pbook.bean.response;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.data.PapercommentRltData;

public class PapercommentResponse extends Response {
	private PapercommentRltData rlt_data;

	public PapercommentRltData getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(PapercommentRltData rlt_data) {
		this.rlt_data = rlt_data;
	}
	
}
