/*
 * Response subtype holding a CourselistRltData payload in rlt_data, exposed through plain get and
 * set accessors.
 */
package com.galredex.pbook.bean.course;

import com.galredex.pbook.bean.Response;

public class Ans4Courselist extends Response{
	private CourselistRltData rlt_data;

	public CourselistRltData getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(CourselistRltData rlt_data) {
		this.rlt_data = rlt_data;
	}
}
