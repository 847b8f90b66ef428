/*
 * Builds the request for the path in NET_TYPE and pairs it with Ans4submithomework as the reply
 * type through initNetConfig. The constructor fills customer_id from the saved customer id and
 * sets OS type, version and encryption flag "1". course_id and step_id stay null unless the caller
 * sets them.
 */
package com.galredex.pbook.bean.course.refreshomework;

import com.galredex.pbook.bean.Request;
import com.galredex.pbook.bean.course.Ans4submithomework;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class Ask4RefreshomeworkBean extends Request {
	public static final String NET_TYPE = "/course/refreshhomework.json";
	private String customer_id, course_id, step_id;

	public Ask4RefreshomeworkBean() {
		super();
		initNetConfig(Ask4RefreshomeworkBean.class,
				 Ans4submithomework.class,
				NET_TYPE);
		// Assigned straight to the field rather than through setCustomer_id. The id is read once
		// here, so an existing instance keeps the old value if the saved id changes later.
		customer_id = CommonUtils.fileHelper.getCustomerId();
		setVersion(AppConfig.getServerUrl());
		setOs_type(DeviceUtils.getDeviceType());
		setIs_encrypt("1");
	}

	public String getCourse_id() {
		return course_id;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public String getStep_id() {
		return step_id;
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setStep_id(String step_id) {
		this.step_id = step_id;
	}

}
