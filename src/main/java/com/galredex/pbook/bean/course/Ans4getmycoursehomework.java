/*
 * Response subtype holding a GetmycoursehomeworkRltData payload; Ask4MyCourselist registers it as
 * its answer class.
 */
package com.galredex.pbook.bean.course;

import com.galredex.pbook.bean.Response;

public class Ans4getmycoursehomework extends Response{
	private GetmycoursehomeworkRltData rlt_data;

	public GetmycoursehomeworkRltData getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(GetmycoursehomeworkRltData rlt_data) {
		this.rlt_data = rlt_data;
	}
}
