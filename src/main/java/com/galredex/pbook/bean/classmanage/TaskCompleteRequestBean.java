/*
 * Builds the parameters for a task completion call. It links this type, TaskCompleteResultBean and
 * the NET_TYPE path through initNetConfig, and pre-fills the version, customer id, OS type and
 * encrypt flag. The caller sets task_id, feedback_info, is_add and the phone before sending.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;

import app.util2.DeviceUtils;

public class TaskCompleteRequestBean extends Request {

	public static final String NET_TYPE = "/org/user/taskcomplete.json";

	private String task_id;
	private String feedback_info;
	private String customer_id;
	private String customer_phone;
	private String is_add;

	/**
	 * Unlike the search and task list requests, no count is set here. The customer id is read from
	 * fileHelper once, at construction, and the encrypt flag is always "1".
	 */
	public TaskCompleteRequestBean() {
		initNetConfig(TaskCompleteRequestBean.class,
				TaskCompleteResultBean.class, TaskCompleteRequestBean.NET_TYPE);
		setVersion(AppConfig.getVersionName());
		setCustomer_id(CommonUtils.fileHelper.getCustomerId());
		setOs_type(DeviceUtils.getDeviceType());
		setIs_encrypt("1");
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public String getCustomer_phone() {
		return customer_phone;
	}

	public String getFeedback_info() {
		return feedback_info;
	}

	public String getIs_add() {
		return is_add;
	}

	public String getTask_id() {
		return task_id;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}

	public void setFeedback_info(String feedback_info) {
		this.feedback_info = feedback_info;
	}

	public void setIs_add(String is_add) {
		this.is_add = is_add;
	}

	public void setTask_id(String task_id) {
		this.task_id = task_id;
	}

}
