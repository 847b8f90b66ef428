/*
 * Builds the request for the user's earlier hand-ins of one step.
 */
package com.galredex.pbook.bean.course.homeworkrecord;

import com.galredex.pbook.bean.Request;

/**
 * The user's earlier hand-ins of a homework step.
 */
public class Ask4HomeworkRecordBean extends Request {

	public static final String NET_TYPE = "/course/gethistoryhomework.json";

	private String customer_id;
	private String course_id;
	private String step_id;

	public Ask4HomeworkRecordBean() {
		// Only links the request to its reply class and path, with no customer id, version, device
		// type or encryption flag, so the caller must set all three ids.
		initNetConfig(Ask4HomeworkRecordBean.class, Ans4HomeworkRecordBean.class, NET_TYPE);
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}

	public void setStep_id(String step_id) {
		this.step_id = step_id;
	}
}
