/*
 * Builds the flower request for one homework review. The constructor sets the path and the reply
 * type and fills the common fields. The caller then sets hc_id before sending.
 */
package com.galredex.pbook.bean.activity.sendflower;

import com.galredex.pbook.bean.Request;
import com.galredex.pbook.bean.Response;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

/**
 * Sends the teacher a flower for the review of a homework (hc_id).
 */
public class Ask4SendflowerBean extends Request {

	public static final String NET_TYPE = "/course/sendflower.json";

	private String customer_id;
	private String hc_id;

	public Ask4SendflowerBean() {
		// The reply is read as a bare Response, because only rlt_code/rlt_msg matter here.
		initNetConfig(Ask4SendflowerBean.class, Response.class, NET_TYPE);
		// Taken from the stored session. setCustomer_id overrides it.
		customer_id = CommonUtils.fileHelper.getCustomerId();
		setVersion(AppConfig.getServerUrl());
		setOs_type(DeviceUtils.getDeviceType());
		// "1" tells the sending helper to encrypt the body.
		setIs_encrypt("1");
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	/**
	 * Nothing sets hc_id by default. If it is left unset, it is null.
	 */
	public void setHc_id(String hc_id) {
		this.hc_id = hc_id;
	}
}
