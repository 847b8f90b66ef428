package com.galredex.pbook.bean.course;

import com.galredex.pbook.bean.Request;

import app.util2.CommonUtils;

/**
 * Request of /course/gethomework.json; the reply is Ans4Gethomework.
 */
public class Ask4gethomework extends Request {

	public static final String NET_TYPE = "/course/gethomework.json";

	private String customer_id;
	private String course_id;
	private String step_id;

	public Ask4gethomework() {
		initNetConfig(Ask4gethomework.class, Ans4Gethomework.class, NET_TYPE);
		// The user, as the other course requests fill it in; the screens set only the step.
		customer_id = CommonUtils.fileHelper.getCustomerId();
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
