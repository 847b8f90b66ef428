/*
 * Response subtype whose rlt_data is a list of CourseClassBean entries. The fixed serialVersionUID
 * keeps serialized copies readable while the class shape stays compatible.
 */
package com.galredex.pbook.bean.course;

import com.galredex.pbook.bean.Response;

import java.io.Serializable;
import java.util.List;

public class Ans4CourseClassBean extends Response implements Serializable{
	
	private static final long serialVersionUID = 1L;

	private List<CourseClassBean> rlt_data;

	public List<CourseClassBean> getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(List<CourseClassBean> rlt_data) {
		this.rlt_data = rlt_data;
	}
}
