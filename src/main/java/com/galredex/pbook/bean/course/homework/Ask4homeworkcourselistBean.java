/*
 * Builds the request for the courses that have the user's homework, already filled with the stored
 * customer id and the base request settings when constructed.
 */
package com.galredex.pbook.bean.course.homework;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

/**
 * The courses in which the user has homework.
 */
public class Ask4homeworkcourselistBean extends Request {

	public static final String NET_TYPE = "/course/homeworkcourselist.json";

	private String customer_id;

	public Ask4homeworkcourselistBean() {
		// Links this request to its reply class and path, so the answer is parsed as
		// Ans4homeworkcourselistBean.
		initNetConfig(Ask4homeworkcourselistBean.class, Ans4homeworkcourselistBean.class, NET_TYPE);
		customer_id = CommonUtils.fileHelper.getCustomerId();
		setVersion(AppConfig.getServerUrl());
		setOs_type(DeviceUtils.getDeviceType());
		// Marks the request as encrypted with the value "1".
		setIs_encrypt("1");
	}

	/**
	 * Call after construction to replace the customer id taken from storage.
	 */
	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}
}
