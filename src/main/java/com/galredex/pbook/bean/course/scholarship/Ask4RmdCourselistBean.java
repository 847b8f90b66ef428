/*
 * Request bean for a paged list at the path in NET_TYPE, paired with Ans4RmdCourselistBean. The
 * constructor sets OS type, version, encryption flag "1", the saved customer id and a page size of
 * 10. page_id starts at 0 and course_name at null until the caller sets them; the reply gives
 * page_id and total as strings.
 */
package com.galredex.pbook.bean.course.scholarship;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

/**
 * 用户推荐课程列表
 */
public class Ask4RmdCourselistBean extends Request {

	public static final String NET_TYPE = "/course/myrecommendcourselist.json";

	private String customer_id, course_name;
	/**
	 * page_id keeps its default of 0 unless set; count becomes 10 in the constructor.
	 */
	private int page_id, count;

	public Ask4RmdCourselistBean() {
		super();
		initNetConfig(Ask4RmdCourselistBean.class,
				 Ans4RmdCourselistBean.class,
				NET_TYPE);
		setOs_type(DeviceUtils.getDeviceType());
		setVersion(AppConfig.getServerUrl());
		setCustomer_id(CommonUtils.fileHelper.getCustomerId());
		setIs_encrypt("1");
		// Default page size; setCount replaces it without any range check.
		setCount(10);
	}

	public int getCount() {
		return count;
	}

	public String getCourse_name() {
		return course_name;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public int getPage_id() {
		return page_id;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setCourse_name(String course_name) {
		this.course_name = course_name;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setPage_id(int page_id) {
		this.page_id = page_id;
	}

}
