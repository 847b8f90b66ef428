/*
 * Request that cancels a task feedback entry identified by feedback_id and task_id, with
 * CommonResultBean registered as its reply type. The constructor fills in the server version,
 * customer id, device type and encryption flag. feedback_id, task_id and customer_phone stay null
 * for the caller to set.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

/**
 * 删除任务反馈请求
 */
public class DeleteTaskRequestBean extends Request{
	public final static String NET_TYPE = "/org/user/canceltaskfeedback.json";

	private String customer_id;
	private String customer_phone;
	private String feedback_id;//反馈ID
	private String task_id;//任务ID

	public DeleteTaskRequestBean() {
		// Because the reply type is the untyped CommonResultBean, a caller reading rlt_data
		// receives an Object and must cast it or inspect it.
		initNetConfig(DeleteTaskRequestBean.class, CommonResultBean.class, NET_TYPE);
		setVersion(AppConfig.getServerUrl());
		// The customer id is captured once, at construction, from stored customer data.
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

	public String getFeedback_id() {
		return feedback_id;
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

	public void setFeedback_id(String feedback_id) {
		this.feedback_id = feedback_id;
	}

	public void setTask_id(String task_id) {
		this.task_id = task_id;
	}
}
