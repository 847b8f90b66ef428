/*
 * Request bean for cancelling an account that carries phone, account and verification code. The
 * constructor presets the shared request fields, so only these three are left for the caller to
 * set.
 */
package com.galredex.pbook.bean.activity.login;

import com.galredex.pbook.bean.Request;
import com.galredex.pbook.bean.classmanage.CommonResultBean;

import app.config.AppConfig;
import app.util2.DeviceUtils;

/** 
 *
 * 
 * @Description: 注销请求
 * 	 
 */
public class CancelAccountRequestBean extends Request {
	public static final String NET_TYPE = "user/unregister.json";
	// 客户电话
	private String customer_phone;
	// 客户账号
	private String customer_account;
	// 验证码
	private String check_code;

	/**
	 * The response type is CommonResultBean, the same class VerificationCodeRequestBean uses, so
	 * both calls share one response bean.
	 */
	public CancelAccountRequestBean() {
		initNetConfig(CancelAccountRequestBean.class, CommonResultBean.class,
				 "user/unregister.json"
				);
		setVersion(AppConfig.getServerUrl());
		setOs_type(DeviceUtils.getDeviceType());
		setIs_encrypt("1");
	}

	public String getCheck_code() {
		return check_code;
	}

	public String getCustomer_account() {
		return customer_account;
	}

	public String getCustomer_phone() {
		return customer_phone;
	}

	public void setCheck_code(String check_code) {
		this.check_code = check_code;
	}

	public void setCustomer_account(String customer_account) {
		this.customer_account = customer_account;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}

}
