/*
 * Request that changes the study date of one course for the current customer. It uses the
 * updatecustomstudydate endpoint, with Ans4UpdateCustomStudyDateBean as the answer type.
 */
package com.galredex.pbook.bean.course;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

/**
 * 修改学习任务日期接口
 */
public class Ask4UpdateCustomStudyDateBean extends Request {
	
	public static final String NET_TYPE = "/course/updatecustomstudydate.json";
	
	/**
	 * custom_study_date is a plain string passed through as given; no format is checked or
	 * converted here.
	 */
	private String custom_study_date;
	private String course_id;
	private String customer_id;
	
	/**
	 * The customer id comes from the stored value at construction. course_id and custom_study_date
	 * stay null until their setters run.
	 */
	public Ask4UpdateCustomStudyDateBean(){
		initNetConfig(Ask4UpdateCustomStudyDateBean.class, Ans4UpdateCustomStudyDateBean.class, NET_TYPE);
		setOs_type(DeviceUtils.getDeviceType());
		setVersion(AppConfig.getServerUrl());
		setCustomer_id(CommonUtils.fileHelper.getCustomerId());
		setIs_encrypt("1");
	}

	public String getCourse_id() {
		return course_id;
	}

	public String getCustom_study_date() {
		return custom_study_date;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}

	public void setCustom_study_date(String custom_study_date) {
		this.custom_study_date = custom_study_date;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}
}
