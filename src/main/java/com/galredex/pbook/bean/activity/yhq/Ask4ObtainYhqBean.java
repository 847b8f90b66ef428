/*
 * Builds the request that claims the coupon package for the stored user, with the same version,
 * device and is_encrypt "1" fields as the other coupon requests.
 */
package com.galredex.pbook.bean.activity.yhq;

import com.galredex.pbook.bean.Request;
import com.galredex.pbook.bean.Response;

import app.config.AppConfig;
import app.util2.ApiEndpoints;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

/**
 * Claims the new user's coupon package for the user.
 */
public class Ask4ObtainYhqBean extends Request {

	private String customer_id;

	public Ask4ObtainYhqBean() {
		// The reply is bound to the base Response, so only its common result fields are read back.
		initNetConfig(Ask4ObtainYhqBean.class, Response.class, ApiEndpoints.COUPON_OBTAIN_CARD);
		customer_id = CommonUtils.fileHelper.getCustomerId();
		setVersion(AppConfig.getServerUrl());
		setOs_type(DeviceUtils.getDeviceType());
		setIs_encrypt("1");
	}
}
