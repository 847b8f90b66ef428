/*
 * Request bean for logging in with a phone number and verification code. The constructor fills the
 * shared request settings, and the caller then sets the phone and code before sending.
 */
package com.galredex.pbook.bean.activity.login;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.DeviceUtils;

/**
 * 
 * 
 * @Description: 手机登录时 请求的值
 * 
 */
public class Ask4PhoneLoginBean extends Request {
	public static final  String NET_TYPE = "/user/phonelogin.json";
	// 客户手机号
	private String customer_phone;
	// 验证码
	private String check_code;

	

	/**
	 * Hands initNetConfig this class, Ans4PhoneLoginBean as the response type and the same path as
	 * NET_TYPE.
	 */
	public Ask4PhoneLoginBean() {
		initNetConfig(Ask4PhoneLoginBean.class, Ans4PhoneLoginBean.class, "/user/phonelogin.json");
		setOs_type(DeviceUtils.getDeviceType());
		setVersion(AppConfig.getServerUrl());
		setIs_encrypt("1");
	}

	public String getCheck_code() {
		return check_code;
	}

	public String getCustomer_phone() {
		return customer_phone;
	}

	public void setCheck_code(String check_code) {
		this.check_code = check_code;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}
}
