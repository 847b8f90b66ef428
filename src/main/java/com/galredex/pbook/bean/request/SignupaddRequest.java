/*
 * Signs a customer up for an activity as a Request, holding the customer's phone and id, the
 * activity id and the signup name and phone.
 */
package com.galredex.pbook.bean.request;

import com.galredex.pbook.bean.Request;

public class SignupaddRequest extends Request {
	private String customer_phone = "15388888888";
	private String customer_id = "2";
	private String activity_id;
	private String signup_name = "测试用户乙";
	private String signup_phone = "15388888888";

	/**
	 * Keeps the preset field values and leaves activity_id null.
	 */
	public SignupaddRequest() {
	}

	/**
	 * Sets only activity_id; the other four fields keep their presets.
	 */
	public SignupaddRequest(String activity_id) {
		this.activity_id = activity_id;
	}

	/**
	 * Replaces all five fields, presets included, with the given arguments; nulls are stored as
	 * given.
	 */
	public SignupaddRequest(String customer_phone, String customer_id,
			String activity_id, String signup_name, String signup_phone) {
		// Explicit call to Request's no-argument constructor, the same one the other constructors
		// reach implicitly.
		super();
		this.customer_phone = customer_phone;
		this.customer_id = customer_id;
		this.activity_id = activity_id;
		this.signup_name = signup_name;
		this.signup_phone = signup_phone;
	}

	public void setActivity_id(String activity_id) {
		this.activity_id = activity_id;
	}

	public String getActivity_id() {
		return activity_id;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}

	public String getCustomer_phone() {
		return customer_phone;
	}

	public void setSignup_name(String signup_name) {
		this.signup_name = signup_name;
	}

	public String getSignup_name() {
		return signup_name;
	}

	public void setSignup_phone(String signup_phone) {
		this.signup_phone = signup_phone;
	}

	public String getSignup_phone() {
		return signup_phone;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public String getCustomer_id() {
		return customer_id;
	}
}
