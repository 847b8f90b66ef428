/*
 * Carries registration data for a Request: phone, check code, name, account, referee code and
 * password, plus an optional Secret.
 */
package com.galredex.pbook.bean.request;

import com.galredex.pbook.bean.Request;
import com.galredex.pbook.entity.Secret;

public class RegisterRequest extends Request {
	/**
	 * Every string field starts with a non-null preset value, so a request built without setters
	 * still carries a value in each of them.
	 */
	private String customer_phone="18899999999";
	private String check_code = "234981";
	private String customer_name = "测试用户甲";
	private String customer_account ="sample_account";
	private String referee_code = "1234";
	private String customer_password ="PASSWORD_PLACEHOLDER";
	public String getCustomer_phone() {
		return customer_phone;
	}
	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}
	public String getCheck_code() {
		return check_code;
	}
	public void setCheck_code(String check_code) {
		this.check_code = check_code;
	}
	public String getCustomer_name() {
		return customer_name;
	}
	public void setCustomer_name(String customer_name) {
		this.customer_name = customer_name;
	}
	public String getCustomer_account() {
		return customer_account;
	}
	public void setCustomer_account(String customer_account) {
		this.customer_account = customer_account;
	}
	public String getReferee_code() {
		return referee_code;
	}
	public void setReferee_code(String referee_code) {
		this.referee_code = referee_code;
	}
	public String getCustomer_password() {
		return customer_password;
	}
	public void setCustomer_password(String customer_password) {
		this.customer_password = customer_password;
	}
	/** The seed of "security/getSeed.json", sent with the registration when set. */
	private Secret secret;
	/**
	 * secret starts null, and this setter is the only place the class assigns it.
	 */
	public void setSecret(Secret secret) {
		this.secret = secret;
	}

}
