package com.galredex.pbook.bean.course;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

/**
 * Request of /course/lessonlist.json; the reply is Ans4Lessonlist.
 */
public class Ask4Lessonlist extends Request {

	public static final String NET_TYPE = "/course/lessonlist.json";
	public static final String NET_TYPE_TRY = "/course/triallessonlist.json";

	private String customer_id;
	private String course_id;

	public Ask4Lessonlist() {
		initNetConfig(Ask4Lessonlist.class, Ans4Lessonlist.class, NET_TYPE);
	}

	/**
	 * For CommonUtils.instance.sendRequest: the trial list when isTry, and the user, version and
	 * device filled in.
	 */
	public Ask4Lessonlist(boolean isTry) {
		initNetConfig(Ask4Lessonlist.class, Ans4Lessonlist.class, isTry ? NET_TYPE_TRY : NET_TYPE);
		setCustomer_id(CommonUtils.fileHelper.getCustomerId());
		setVersion(AppConfig.getServerUrl());
		setOs_type(DeviceUtils.getDeviceType());
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}
}
