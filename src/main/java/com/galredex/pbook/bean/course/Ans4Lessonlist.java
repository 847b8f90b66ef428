/*
 * Response subtype wrapping a LessonlistRltData payload in rlt_data, with plain get and set
 * accessors.
 */
package com.galredex.pbook.bean.course;

import com.galredex.pbook.bean.Response;

public class Ans4Lessonlist extends Response {
	private LessonlistRltData rlt_data;

	public LessonlistRltData getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(LessonlistRltData rlt_data) {
		this.rlt_data = rlt_data;
	}
	
}
