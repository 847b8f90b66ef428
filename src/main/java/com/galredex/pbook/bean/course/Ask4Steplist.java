/*
 * Builds the step-list request bound to Ans4Steplist. The constructor fills in nothing beyond the
 * path and reply type. The customer, course, lesson and period ids each need their setter, and any
 * left unset stays null.
 */
package com.galredex.pbook.bean.course;

import com.galredex.pbook.bean.Request;

/**
 * Request of /course/steplist.json; the reply is Ans4Steplist.
 */
public class Ask4Steplist extends Request {

	public static final String NET_TYPE = "/course/steplist.json";

	private String customer_id;
	private String course_id;
	private String lesson_id;
	private String period_id;

	public Ask4Steplist() {
		initNetConfig(Ask4Steplist.class, Ans4Steplist.class, NET_TYPE);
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

	public void setPeriod_id(String period_id) {
		this.period_id = period_id;
	}
}
