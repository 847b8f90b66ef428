/*
 * Builds the parameters for a class search call. The constructor links this request type,
 * SearchClassResultBean as its reply type and the NET_TYPE path through the inherited
 * initNetConfig. It then pre-fills the version, customer id, count, OS type and encrypt flag.
 * Callers set the filter fields they need through the setters before the request is sent.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;

import app.util2.DeviceUtils;

public class SearchClassRequestBean extends Request {

	/**
	 * Endpoint path handed to initNetConfig as its third argument.
	 */
	public static final String NET_TYPE = "/org/user/classsearch.json";

	private String class_id;
	private String class_code;
	private String count;
	private String page_id;
	private String leader_id;
	private String message_id;
	private String customer_id;

	private String customer_phone;
	private String class_type;
	private String task_id;
	private String study_date;

	/**
	 * The version name and stored customer id are read once, when the instance is constructed. A
	 * value changed later in AppConfig or fileHelper is not seen by an existing instance unless
	 * its setter is called again.
	 */
	public SearchClassRequestBean(){
		initNetConfig(SearchClassRequestBean.class,
				SearchClassResultBean.class, SearchClassRequestBean.NET_TYPE);
		setVersion(AppConfig.getVersionName());
		setCustomer_id(CommonUtils.fileHelper.getCustomerId());
		// count starts as the String "10" and is kept as text rather than a number; setCount
		// replaces it.
		setCount("10");
		setOs_type(DeviceUtils.getDeviceType());
		// The encrypt flag is set to "1" for every instance, and nothing in this class clears it.
		setIs_encrypt("1");
	}
	
	public String getClass_code() {
		return class_code;
	}

	public String getClass_id() {
		return class_id;
	}

	public String getClass_type() {
		return class_type;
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

	public String getLeader_id() {
		return leader_id;
	}

	public String getMessage_id() {
		return message_id;
	}

	public String getPage_id() {
		return page_id;
	}

	public String getStudy_date() {
		return study_date;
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

	public void setClass_type(String class_type) {
		this.class_type = class_type;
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

	public void setLeader_id(String leader_id) {
		this.leader_id = leader_id;
	}

	public void setMessage_id(String message_id) {
		this.message_id = message_id;
	}

	public void setPage_id(String page_id) {
		this.page_id = page_id;
	}

	public void setStudy_date(String study_date) {
		this.study_date = study_date;
	}

	public void setTask_id(String task_id) {
		this.task_id = task_id;
	}

}
