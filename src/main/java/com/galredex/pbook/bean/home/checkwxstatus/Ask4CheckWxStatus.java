/*
 * Request carrying only a phone number. The constructor pairs it with Ans4CheckWxStatus and
 * NET_TYPE via initNetConfig, then sets the OS type, the version from AppConfig.getServerUrl and
 * encryption "1".
 */
package com.galredex.pbook.bean.home.checkwxstatus;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.DeviceUtils;

public class Ask4CheckWxStatus extends Request
{
	public final static String NET_TYPE = "/user/checkwxstatus.json";

	private String customer_phone;

	public String getCustomer_phone() {
		return customer_phone;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}

	public Ask4CheckWxStatus() {
		initNetConfig(Ask4CheckWxStatus.class, Ans4CheckWxStatus.class, NET_TYPE);
		setOs_type(DeviceUtils.getDeviceType());
		setVersion(AppConfig.getServerUrl());
		setIs_encrypt("1");

	}

}
