package com.galredex.pbook.bean.course;

import com.galredex.pbook.bean.Request;

import app.util2.CommonUtils;

/**
 * Request of /course/submithomework.json; the reply is Ans4submithomework.
 */
public class Ask4submithomework extends Request {

	public static final String NET_TYPE = "/course/submithomework.json";

	private String customer_id;
	private String course_id;
	private String step_id;
	private String step_properties_scores;
	private String comment_info;

	public Ask4submithomework() {
		initNetConfig(Ask4submithomework.class, Ans4submithomework.class, NET_TYPE);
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

	public void setStep_properties_scores(String step_properties_scores) {
		this.step_properties_scores = step_properties_scores;
	}

	public void setComment_info(String comment_info) {
		this.comment_info = comment_info;
	}
}
