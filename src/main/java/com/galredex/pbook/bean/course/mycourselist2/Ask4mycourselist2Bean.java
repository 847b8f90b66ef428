/*
 * Request for the child's course list, paged and filterable by study status, course status, course
 * name and account type. The constructor passes Ans4mycourselist2Bean and NET_TYPE to
 * initNetConfig and presets os type, version, customer id and is_encrypt "1". The caller sets
 * page_id and any filters.
 */
package com.galredex.pbook.bean.course.mycourselist2;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;

import app.util2.DeviceUtils;

/** 孩子课程数据请求 */
public class Ask4mycourselist2Bean extends Request {
	public static final String NET_TYPE = "/V3/course/myLessonRecommend.json";
	private String customer_id; 
	/**
	 * page_id is null after construction, because the constructor does not set it.
	 */
	private String page_id; 
	/**
	 * This field initializer runs before the constructor body, so each new request asks for 10
	 * items unless setCount changes it. Both paging values are strings.
	 */
	private String count = "10"; 
	private String study_status;
	private String course_status;
	private String course_name;
	private String account_type;
	
	public String getAccount_type() {
		return account_type;
	}
	public void setAccount_type(String account_type) {
		this.account_type = account_type;
	}
	public String getCourse_name() {
		return course_name;
	}
	public void setCourse_name(String course_name) {
		this.course_name = course_name;
	}
	public String getCustomer_id() {
		return customer_id;
	}
	public String getPage_id() {
		return page_id;
	}
	public String getCount() {
		return count;
	}
	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}
	public void setPage_id(String page_id) {
		this.page_id = page_id;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public String getStudy_status() {
		return study_status;
	}
	public void setStudy_status(String study_status) {
		this.study_status = study_status;
	}
	public String getCourse_status() {
		return course_status;
	}
	public void setCourse_status(String course_status) {
		this.course_status = course_status;
	}
	public Ask4mycourselist2Bean() {
		initNetConfig(Ask4mycourselist2Bean.class, Ans4mycourselist2Bean.class, NET_TYPE);  
		//添加通用基础数据
		setOs_type(DeviceUtils.getDeviceType());
		setVersion(AppConfig.getVersionName());
		setCustomer_id(CommonUtils.fileHelper.getCustomerId()); 
		setIs_encrypt("1");
	}
	
}
