/*
 * Builds the period-list request bound to Ans4Periodlist. The constructor only binds the path and
 * reply type, so customer, course and lesson ids all stay null until their setters are called.
 */
package com.galredex.pbook.bean.course;

import com.galredex.pbook.bean.Request;

/**
 * Request of /course/periodlist.json; the reply is Ans4Periodlist.
 */
public class Ask4Periodlist extends Request {

	public static final String NET_TYPE = "/course/periodlist.json";

	private String customer_id;
	private String course_id;
	private String lesson_id;

	public Ask4Periodlist() {
		initNetConfig(Ask4Periodlist.class, Ans4Periodlist.class, NET_TYPE);
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}

	public void setLesson_id(String lesson_id) {
		this.lesson_id = lesson_id;
	}
}
