/*
 * Request bean that asks for a verification code to be sent to a phone number; its response type
 * is CommonResultBean.
 */
package com.galredex.pbook.bean.activity.login;

import com.galredex.pbook.bean.Request;
import com.galredex.pbook.bean.classmanage.CommonResultBean;

import app.config.AppConfig;
import app.util2.DeviceUtils;

/**
 * 
 * 
 * @Description:手机号一键登录、注销按钮 获取验证码
 * 
 */
public class VerificationCodeRequestBean extends Request {
	public static final  String NET_TYPE = "user/sendcode.json";
	// 发送验证码的类型（登录、或注销--4）
	private String send_type;
	// 手机号
	private String customer_phone;

	public VerificationCodeRequestBean() {
		initNetConfig(VerificationCodeRequestBean.class, CommonResultBean.class,  "user/sendcode.json" );
		setVersion(AppConfig.getServerUrl());
		setOs_type(DeviceUtils.getDeviceType());
		setIs_encrypt("1");
		// send_type defaults to "4" here. A caller wanting another send type must call
		// setSend_type after construction, or this default is what goes out.
		setSend_type("4");
	}

	public String getCustomer_phone() {
		return customer_phone;
	}

	public String getSend_type() {
		return send_type;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}

	public void setSend_type(String send_type) {
		this.send_type = send_type;
	}

}
