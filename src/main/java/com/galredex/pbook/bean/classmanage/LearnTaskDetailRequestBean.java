/*
 * Paged request for a learning task's completion details. A constructor flag chooses between a
 * user path and a leader path, and LearnTaskDetailResultBean is the reply type for both. The
 * constructor also fills in the server version, customer id, a page size of 10, device type and
 * the encryption flag.
 */
package com.galredex.pbook.bean.classmanage;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

/**
 *学习任务完成情况接口
 *
 */
public class LearnTaskDetailRequestBean extends Request {

	public final static String LearnTaskFail = "/org/user/gettaskdetail.json";

	public final static String TeacherLearnTaskFail= "/org/leader/gettaskdetail.json";

	private String customer_id;
	private String customer_phone;
	private String class_code;
	private String class_id;
	private String task_id;//任务ID
	private String page_id;
	private String count;

	/**
	 * The flag only chooses the endpoint and is not stored, so the choice cannot be changed once
	 * the bean is built.
	 */
	public LearnTaskDetailRequestBean(String flag) {
		// The empty starting value is always replaced, because one of the two branches below
		// always runs.
		String url="";
		// Only the exact string "1" selects TeacherLearnTaskFail. Null, "0" or any other value
		// falls through to LearnTaskFail. Because the literal comes first in the comparison, a
		// null flag does not throw.
		if("1".equals(flag)){
			url=TeacherLearnTaskFail;
		}else{
			url=LearnTaskFail;
		}
		initNetConfig(LearnTaskDetailRequestBean.class, LearnTaskDetailResultBean.class, url);
		setVersion(AppConfig.getServerUrl());
		setCustomer_id(CommonUtils.fileHelper.getCustomerId());
		// The default count is the text "10". class_code, class_id, task_id, page_id and
		// customer_phone are left null for the caller.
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
