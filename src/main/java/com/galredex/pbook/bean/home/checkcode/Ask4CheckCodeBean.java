/*
 * Request carrying a phone number and a check code. The constructor registers this class,
 * Ans4CheckCodeBean and NET_TYPE via initNetConfig, then sets the device OS type, the version from
 * AppConfig.getServerUrl and the encrypt flag "1".
 */
package com.galredex.pbook.bean.home.checkcode;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.DeviceUtils;

public class Ask4CheckCodeBean extends Request {
	public final static String NET_TYPE = "user/checkcode.json";
	private String customer_phone;

	private String check_code;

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

	public Ask4CheckCodeBean() {
		initNetConfig(Ask4CheckCodeBean.class, Ans4CheckCodeBean.class,
				NET_TYPE);
		setOs_type(DeviceUtils.getDeviceType());
		setVersion(AppConfig.getServerUrl());
		setIs_encrypt("1");
		
	}

}
