/*
 * Builds the request for the claimable coupon package. It is bound to Ans4GetYhqBean and
 * ApiEndpoints.COUPON_CODE_PACKAGE, with the stored user id, version, device type and is_encrypt
 * "1" set by the constructor.
 */
package com.galredex.pbook.bean.activity.yhq;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.ApiEndpoints;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

/**
 * The coupon package a new user can claim.
 */
public class Ask4GetYhqBean extends Request {

	private String customer_id;

	public Ask4GetYhqBean() {
		initNetConfig(Ask4GetYhqBean.class, Ans4GetYhqBean.class, ApiEndpoints.COUPON_CODE_PACKAGE);
		customer_id = CommonUtils.fileHelper.getCustomerId();
		setVersion(AppConfig.getServerUrl());
		setOs_type(DeviceUtils.getDeviceType());
		setIs_encrypt("1");
	}
}
