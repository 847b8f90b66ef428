package com.galredex.pbook.bean.course.jaltedex;

import com.galredex.pbook.bean.Request;

/**
 * Request of course/courseorderforscan.json: orders a course with the coupon code read from a QR code.
 */
public class Ask4ScanOrderBean extends Request {

	private String customer_id;
	private String course_id;
	private String coupon_code_str;

	public String getCustomer_id() {
		return customer_id;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public String getCourse_id() {
		return course_id;
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}

	public String getCoupon_code_str() {
		return coupon_code_str;
	}

	public void setCoupon_code_str(String coupon_code_str) {
		this.coupon_code_str = coupon_code_str;
	}
}
