/*
 * Request that updates a course's study status for the current customer. The constructor passes
 * HandleCourseResultBean and NET_TYPE to initNetConfig and presets os type, version, customer id
 * and is_encrypt "1".
 */
package com.galredex.pbook.bean.course.mycourselist2;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;

import app.util2.DeviceUtils;

public class HandleCourseRequestBean extends Request {
	public static final String NET_TYPE = "/course/updateOrderStudyStatus.json";
	private String customer_id;
	/**
	 * course_id and study_status both stay null until the caller sets them, and neither is checked
	 * here.
	 */
	private String course_id;
	//学习状态
	private String study_status;
	
	public String getCustomer_id() {
		return customer_id;
	}
	public String getCourse_id() {
		return course_id;
	}
	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}
	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}
	public String getStudy_status() {
		return study_status;
	}
	public void setStudy_status(String study_status) {
		this.study_status = study_status;
	}
	public HandleCourseRequestBean() { 
		initNetConfig(HandleCourseRequestBean.class, HandleCourseResultBean.class, NET_TYPE);  
		//添加通用基础数据
		setOs_type(DeviceUtils.getDeviceType());
		setVersion(AppConfig.getVersionName());
		setCustomer_id(CommonUtils.fileHelper.getCustomerId()); 
		setIs_encrypt("1");
	}
	
}
