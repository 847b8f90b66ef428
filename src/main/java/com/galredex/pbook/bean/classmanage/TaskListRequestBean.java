/*
 * Builds a paged task feedback request. The constructor links this type, TaskListResultBean and
 * NET_TYPE through initNetConfig, pre-fills the version, customer id, OS type and encrypt flag,
 * and sets count to "10". The caller sets page_id together with task_id, class_id or class_code
 * before sending.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;

import app.util2.DeviceUtils;

public class TaskListRequestBean extends Request {

	public static final String NET_TYPE = "/org/user/gettaskfeedbackpage.json";

	private String task_id;
	/**
	 * Starts null and nothing here advances it, so the caller sets it for each page requested.
	 */
	private String page_id;
	private String customer_id;
	private String customer_phone;
	private String class_id;
	private String count;
	private String class_code;

	public TaskListRequestBean(){
		initNetConfig(TaskListRequestBean.class, TaskListResultBean.class,
				TaskListRequestBean.NET_TYPE);
		setVersion(AppConfig.getVersionName());
		setCustomer_id(CommonUtils.fileHelper.getCustomerId());
		// Same default as SearchClassRequestBean. count is a String, so setCount("20") replaces it
		// as text, with no range check.
		setCount("10");
		setOs_type(DeviceUtils.getDeviceType());
		setIs_encrypt("1");
	}

	public String getClass_code() {
		return class_code;
	}

	public String getClass_id() {
		return class_id;
	}

	public String getCount() {
		return count;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public String getCustomer_phone() {
		return customer_phone;
	}

	public String getPage_id() {
		return page_id;
	}

	public String getTask_id() {
		return task_id;
	}

	public void setClass_code(String class_code) {
		this.class_code = class_code;
	}

	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}

	public void setPage_id(String page_id) {
		this.page_id = page_id;
	}

	public void setTask_id(String task_id) {
		this.task_id = task_id;
	}

}
