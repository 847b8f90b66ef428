/*
 * Request for the hot course list. The constructor registers this class, Ans4HotCourseListBean and
 * the path via initNetConfig, then fills the customer id from CommonUtils.fileHelper, the version
 * from AppConfig.getServerUrl, the device OS type and the encrypt flag "1".
 */
package com.galredex.pbook.bean.home;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;

import app.util2.DeviceUtils;

public class Ask4HotCourseListBean extends Request {
	public final static String NET_TYPE = "/course/hotcourselist.json";

	/**
	 * Boxed Integer, so it stays null until the caller sets it.
	 */
	private Integer page_id;
	private Integer count;
	private String customer_id;

	public Ask4HotCourseListBean() {
		initNetConfig(Ask4HotCourseListBean.class, Ans4HotCourseListBean.class,
				NET_TYPE);

		customer_id = CommonUtils.fileHelper.getCustomerId();
		setVersion(AppConfig.getServerUrl());
		setOs_type(DeviceUtils.getDeviceType());
		setIs_encrypt("1");
	}

	public Integer getCount() {
		return count;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public Integer getPage_id() {
		return page_id;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setPage_id(Integer page_id) {
		this.page_id = page_id;
	}

}
