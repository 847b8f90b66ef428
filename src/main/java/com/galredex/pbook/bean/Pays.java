/*
 * Holds a payment's customer id, code, type, reason, value and status, with plain getters and
 * setters.
 */
package com.galredex.pbook.bean;

public class Pays {

	/**
	 * All six fields start with preset sample values, so a new Pays is never empty. Type is 1,
	 * value 100 and status 0 until changed, and the customer id and pay code are non-empty
	 * strings.
	 */
	private String customer_id = "164636";
	private String pay_code = "YUIHJGFTYRUI";
	private int pay_type = 1;
	private String pay_reason = "激活会员帐号";
	private int pay_value = 100;
	private int pay_status = 0;

	public String getCustomer_id() {
		return customer_id;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public String getPay_code() {
		return pay_code;
	}

	public void setPay_code(String pay_code) {
		this.pay_code = pay_code;
	}

	public int getPay_type() {
		return pay_type;
	}

	public void setPay_type(int pay_type) {
		this.pay_type = pay_type;
	}

	public String getPay_reason() {
		return pay_reason;
	}

	public void setPay_reason(String pay_reason) {
		this.pay_reason = pay_reason;
	}

	public int getPay_value() {
		return pay_value;
	}

	public void setPay_value(int pay_value) {
		this.pay_value = pay_value;
	}

	public int getPay_status() {
		return pay_status;
	}

	public void setPay_status(int pay_status) {
		this.pay_status = pay_status;
	}

}
