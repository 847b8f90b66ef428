/*
 * Builds a course list query. The constructor binds the class to the courselist endpoint with
 * Ans4HotCourseListBean as the answer type, and sets the shared request fields and the stored
 * customer id. Callers then fill filters such as category, sub-category, period, publish status,
 * name, course id and paging before the request is used.
 */
package com.galredex.pbook.bean.course;

import com.galredex.pbook.bean.Request;
import com.galredex.pbook.bean.home.Ans4HotCourseListBean;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class Ask4Courselist extends Request{
	
	public static final String NET_TYPE = "/course/courselist.json";
	
	private String customer_id;
	private String course_category;
	private String course_sub_category;
	private String period_id;
	private String course_publish_status;
	private String course_name;
	/**
	 * page_id and count are primitives, so unlike the string filters they can never be null and
	 * start at 0.
	 */
	private int page_id;
	private int count;
	private String course_id;
	
	/**
	 * The customer id is captured when the object is built. The string filters stay null and the
	 * paging fields stay 0 until their setters run, so a caller that sets nothing gets only these
	 * defaults.
	 */
	public Ask4Courselist(){
		initNetConfig(Ask4Courselist.class, Ans4HotCourseListBean.class, NET_TYPE);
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

	public String getCourse_sub_category() {
		return course_sub_category;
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

	public void setCourse_sub_category(String course_sub_category) {
		this.course_sub_category = course_sub_category;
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
