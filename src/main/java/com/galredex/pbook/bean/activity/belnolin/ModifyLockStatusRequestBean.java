/*
 * Builds a request that updates one per-order course setting, choosing the endpoint from a type
 * code and expecting a plain Response. The customer id is filled in from stored app data during
 * construction; order_id and unlock_status stay null until the caller sets them.
 */
package com.galredex.pbook.bean.activity.belnolin;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class ModifyLockStatusRequestBean extends Request {

	private String customer_id;
	private String order_id;
	private String unlock_status;

	public ModifyLockStatusRequestBean(String type) {
		// "0" and "1" pick the first two paths; any other value, null included, falls through to
		// updatevideoautoplay.
		String url = "0".equals(type) ? "/course/updatecourse3apple.json" : "1".equals(type) ? "/course/periodunlock.json" : "/course/updatevideoautoplay.json";
		this.initNetConfig(ModifyLockStatusRequestBean.class, Response.class,url );
		this.setVersion(AppConfig.getServerUrl());
		this.setCustomer_id(CommonUtils.fileHelper.getCustomerId());
		this.setOs_type(DeviceUtils.getDeviceType());
		this.setIs_encrypt("1");
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public String getOrder_id() {
		return order_id;
	}

	public String getUnlock_status() {
		return unlock_status;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setUnlock_status(String unlock_status) {
		this.unlock_status = unlock_status;
	}
}
