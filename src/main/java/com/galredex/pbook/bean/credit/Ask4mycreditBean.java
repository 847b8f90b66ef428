/*
 * Builds the request for one page of points entries: the constructor binds this class to
 * Ans4MycreditBean and ApiEndpoints.POINTS, then fills the shared request fields.
 */
package com.galredex.pbook.bean.credit;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.ApiEndpoints;
import app.util2.DeviceUtils;

/**
 * One page of the user's points entries.
 */
public class Ask4mycreditBean extends Request {

	private String customer_phone;
	/**
	 * Both are ints, so an unset count or page_id stays 0 rather than null.
	 */
	private int count;
	private int page_id;

	public Ask4mycreditBean() {
		initNetConfig(Ask4mycreditBean.class, Ans4MycreditBean.class, ApiEndpoints.POINTS);
		setVersion(AppConfig.getServerUrl());
		setOs_type(DeviceUtils.getDeviceType());
		// The same is_encrypt value "1" is set by SesameDetailRequestBean.
		setIs_encrypt("1");
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setPage_id(int page_id) {
		this.page_id = page_id;
	}
}
