/*
 * Subclass of Response whose payload, rlt_data, is one Ans4AreaRltData, set and read through plain
 * accessors.
 */
package com.galredex.pbook.bean.area;

import com.galredex.pbook.bean.Response;

public class Ans4AreaBean extends Response {

	private Ans4AreaRltData rlt_data;

	public Ans4AreaRltData getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(Ans4AreaRltData rlt_data) {
		this.rlt_data = rlt_data;
	}

}
