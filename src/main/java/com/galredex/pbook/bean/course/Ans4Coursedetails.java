/*
 * Response subtype whose rlt_data carries one CoursedetailsRltData object. The accessors only
 * store and return it, so it is null until set.
 */
package com.galredex.pbook.bean.course;

import com.galredex.pbook.bean.Response;

import java.io.Serializable;

public class Ans4Coursedetails extends Response implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private CoursedetailsRltData rlt_data;

	public CoursedetailsRltData getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(CoursedetailsRltData rlt_data) {
		this.rlt_data = rlt_data;
	}
}
