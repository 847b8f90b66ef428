/*
 * Carries one payment record linking a customer and a service to an activity, as seven String
 * properties read and written through plain getters and setters. Each setter stores its argument
 * as given, with no check for null, empty or format. It implements Serializable and is the type of
 * PayStatus.ans4servicepay.
 */
package com.galredex.pbook.bean.activity;

import java.io.Serializable;

public class Ans4servicepay implements Serializable {

	private static final long serialVersionUID = -5470410483954672289L;

	private String activityid;
	private String activityname;
	private String customer_id;
	private String pay_id;
	private String pay_reason;
	/**
	 * Kept as a String, not a number, so a caller comparing or summing values must parse it first.
	 */
	private String pay_value;
	private String service_id;

	public String getActivityid() {
		return activityid;
	}

	public String getActivityname() {
		return activityname;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public String getPay_id() {
		return pay_id;
	}

	public String getPay_reason() {
		return pay_reason;
	}

	public String getPay_value() {
		return pay_value;
	}

	public String getService_id() {
		return service_id;
	}

	public void setActivityid(String activityid) {
		this.activityid = activityid;
	}

	public void setActivityname(String activityname) {
		this.activityname = activityname;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setPay_id(String pay_id) {
		this.pay_id = pay_id;
	}

	public void setPay_reason(String pay_reason) {
		this.pay_reason = pay_reason;
	}

	public void setPay_value(String pay_value) {
		this.pay_value = pay_value;
	}

	public void setService_id(String service_id) {
		this.service_id = service_id;
	}

}
