/*
 * Records one payment as a Request: its id, customer, channel, type, reason, value, start and
 * success dates and status, all strings with plain getters and setters.
 */
package com.galredex.pbook.bean.request;

import com.galredex.pbook.bean.Request;

import java.io.Serializable;

/**
 * It implements Serializable without a serialVersionUID, so the runtime derives one from the class
 * shape and any field change makes earlier serialized forms fail to deserialize.
 */
public class PayRequest extends Request implements Serializable {
	private String pay_id;
	private String customer_id;
	private String pay_channel;
	private String pay_type;
	private String pay_reason;
	/**
	 * pay_value and the two dates are strings, so their number and date formats are whatever the
	 * caller supplies.
	 */
	private String pay_value;
	private String pay_begindate;
	private String pay_successdate;
	private String pay_status;

	public String getPay_id() {
		return pay_id;
	}

	public void setPay_id(String pay_id) {
		this.pay_id = pay_id;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public String getPay_channel() {
		return pay_channel;
	}

	public void setPay_channel(String pay_channel) {
		this.pay_channel = pay_channel;
	}

	public String getPay_type() {
		return pay_type;
	}

	public void setPay_type(String pay_type) {
		this.pay_type = pay_type;
	}

	public String getPay_reason() {
		return pay_reason;
	}

	public void setPay_reason(String pay_reason) {
		this.pay_reason = pay_reason;
	}

	public String getPay_value() {
		return pay_value;
	}

	public void setPay_value(String pay_value) {
		this.pay_value = pay_value;
	}

	public String getPay_begindate() {
		return pay_begindate;
	}

	public void setPay_begindate(String pay_begindate) {
		this.pay_begindate = pay_begindate;
	}

	public String getPay_successdate() {
		return pay_successdate;
	}

	public void setPay_successdate(String pay_successdate) {
		this.pay_successdate = pay_successdate;
	}

	public String getPay_status() {
		return pay_status;
	}

	public void setPay_status(String pay_status) {
		this.pay_status = pay_status;
	}
}
