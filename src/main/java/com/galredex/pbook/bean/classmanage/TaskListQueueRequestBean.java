/*
 * Builds a request that sends task_pos_str for a class and leader. The constructor registers the
 * reply type and path, then pre-fills the version, customer id, OS type and encrypt flag.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;

import app.util2.DeviceUtils;

public class TaskListQueueRequestBean extends Request {

	public static final String NET_TYPE = "/org/leader/updatetaskpos.json";

	/**
	 * A single String; this class does no formatting or validation of its content, so the caller
	 * builds it in full.
	 */
	private String task_pos_str;
	private String class_id;
	private String customer_id;
	private String customer_phone;
	private String leader_id;

	public TaskListQueueRequestBean(){
		// Registers the shared CommonResultBean as the reply type rather than a class of its own,
		// so the response carries no task-specific result type.
		initNetConfig(TaskListQueueRequestBean.class,
				CommonResultBean.class, TaskListQueueRequestBean.NET_TYPE);
		setVersion(AppConfig.getVersionName());
		setCustomer_id(CommonUtils.fileHelper.getCustomerId());
		setOs_type(DeviceUtils.getDeviceType());
		setIs_encrypt("1");
	}

	public String getClass_id() {
		return class_id;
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

	public String getTask_pos_str() {
		return task_pos_str;
	}

	public void setClass_id(String class_id) {
		this.class_id = class_id;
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

	public void setTask_pos_str(String task_pos_str) {
		this.task_pos_str = task_pos_str;
	}

}
