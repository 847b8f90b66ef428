/*
 * Response subtype whose rlt_data is an Ans4PeriodlistRltdataBean, which holds course-level fields
 * and the Periodlistinfo list.
 */
package com.galredex.pbook.bean.course;

import com.galredex.pbook.bean.Response;

public class Ans4Periodlist extends Response {
	private Ans4PeriodlistRltdataBean rlt_data;

	public Ans4PeriodlistRltdataBean getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(Ans4PeriodlistRltdataBean rlt_data) {
		this.rlt_data = rlt_data;
	}

}
