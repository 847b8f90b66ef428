/*
 * Builds the request for the periods of one course that have the user's homework, already filled
 * with the stored customer id and the base request settings.
 */
package com.galredex.pbook.bean.course.homeworkperiodlist;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

/**
 * The periods of a course in which the user has homework.
 */
public class Ask4hperiodlistBean extends Request {

	public static final String NET_TYPE = "/course/gethomeworkperiodlist.json";

	private String customer_id;
	/**
	 * Not set by the constructor, so it stays null until setCourse_id is called, and it must be
	 * set before sending.
	 */
	private String course_id;

	public Ask4hperiodlistBean() {
		initNetConfig(Ask4hperiodlistBean.class, Ans4hperiodlistBean.class, NET_TYPE);
		// Set from storage here; setCustomer_id can replace it afterwards.
		customer_id = CommonUtils.fileHelper.getCustomerId();
		setVersion(AppConfig.getServerUrl());
		setOs_type(DeviceUtils.getDeviceType());
		setIs_encrypt("1");
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}
}
