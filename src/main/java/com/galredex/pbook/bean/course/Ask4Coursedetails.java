/*
 * Builds the course-detail request bound to Ans4Coursedetails. Unlike the training and coupon
 * requests, its constructor sets no user id, version, device or encryption flag, so the caller
 * sets both ids.
 */
package com.galredex.pbook.bean.course;

import com.galredex.pbook.bean.Request;

/**
 * Request of /course/coursedetail.json; the reply is Ans4Coursedetails.
 */
public class Ask4Coursedetails extends Request {

	public static final String NET_TYPE = "/course/coursedetail.json";

	private String customer_id;
	private String course_id;

	public Ask4Coursedetails() {
		initNetConfig(Ask4Coursedetails.class, Ans4Coursedetails.class, NET_TYPE);
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}
}
