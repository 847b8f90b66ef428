/*
 * Query for the customer's own courses and homework. The constructor binds the class to the
 * getmycoursehomework endpoint with Ans4getmycoursehomework as the answer type, and sets the
 * shared request fields and the stored customer id. Callers then add category, period, publish
 * status, name, course id and paging.
 */
package com.galredex.pbook.bean.course;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class Ask4MyCourselist extends Request{
	
	public static final String NET_TYPE = "/course/getmycoursehomework.json";
	private String customer_id;
	private String course_category;
	private String period_id;
	private String course_publish_status;
	private String course_name;
	/**
	 * This request has no sub-category field, unlike Ask4Courselist. The paging fields are
	 * primitives that start at 0.
	 */
	private int page_id;
	private int count;
	private String course_id;
	
	/**
	 * The stored customer id is read once here. The other filters stay null, and page_id and count
	 * stay 0, until their setters run.
	 */
	public Ask4MyCourselist(){
		initNetConfig(Ask4MyCourselist.class, Ans4getmycoursehomework.class, NET_TYPE);
		setOs_type(DeviceUtils.getDeviceType());
		setVersion(AppConfig.getServerUrl());
		setCustomer_id(CommonUtils.fileHelper.getCustomerId());
		setIs_encrypt("1");
	}

	public int getCount() {
		return count;
	}

	public String getCourse_category() {
		return course_category;
	}

	public String getCourse_id() {
		return course_id;
	}

	public String getCourse_name() {
		return course_name;
	}

	public String getCourse_publish_status() {
		return course_publish_status;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public int getPage_id() {
		return page_id;
	}

	public String getPeriod_id() {
		return period_id;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setCourse_category(String course_category) {
		this.course_category = course_category;
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}

	public void setCourse_name(String course_name) {
		this.course_name = course_name;
	}

	public void setCourse_publish_status(String course_publish_status) {
		this.course_publish_status = course_publish_status;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setPage_id(int page_id) {
		this.page_id = page_id;
	}

	public void setPeriod_id(String period_id) {
		this.period_id = period_id;
	}
}
