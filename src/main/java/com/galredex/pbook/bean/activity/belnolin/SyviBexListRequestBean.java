/*
 * Builds a paged list request, choosing the endpoint from a type code and naming
 * SyviBexListResultBean as the type the response is read into. Page size is fixed at ten during
 * construction, and page_id stays null until the caller sets it.
 */
package com.galredex.pbook.bean.activity.belnolin;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class SyviBexListRequestBean extends Request {

	private String count;
	private String customer_id;
	private String page_id;

	public SyviBexListRequestBean(String type) {
		// Only "0" selects course3applelist; anything else, null included, selects courselocklist.
		String url = "0".equals(type) ? "/course/course3applelist.json" : "/course/courselocklist.json";
		this.initNetConfig(SyviBexListRequestBean.class, SyviBexListResultBean.class, url);
		this.setCount("10");
		this.setVersion(AppConfig.getServerUrl());
		this.setCustomer_id(CommonUtils.fileHelper.getCustomerId());
		this.setOs_type(DeviceUtils.getDeviceType());
		this.setIs_encrypt("1");
	}

	public String getCount() {
		return count;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public String getPage_id() {
		return page_id;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setPage_id(String page_id) {
		this.page_id = page_id;
	}
}
