/*
 * Response to the study status update; rlt_data is typed Object, so callers must check its type
 * before casting.
 */
package com.galredex.pbook.bean.course.mycourselist2;

import com.galredex.pbook.bean.Response;

public class HandleCourseResultBean extends Response {
	private Object rlt_data;

	public Object getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(Object rlt_data) {
		this.rlt_data = rlt_data;
	}
	
}
