/*
 * Request bean for a paged list at the path in NET_TYPE, paired with Ans4RmdCoursePackagelistBean.
 * The constructor sets OS type, version, encryption flag "1", the saved customer id and a page
 * size of 10. page_id starts at 0 and group_name at null until the caller sets them; the reply
 * reports pageNo and totalPages as strings.
 */
package com.galredex.pbook.bean.course.scholarship;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

/**
 * 分页获取用户推荐课程包数据。
 */
public class Ask4RmdCoursePackagelistBean extends Request {
	
	public static final String NET_TYPE = "/coursegroup/myrecommendcoursegrouplist.json";
	
	private String customer_id, group_name;
	/**
	 * Both ints default to 0; page_id keeps that value unless set, while count is set to 10 in the
	 * constructor.
	 */
	private int page_id, count;

	public Ask4RmdCoursePackagelistBean() {
		super();
		initNetConfig(Ask4RmdCoursePackagelistBean.class,
				 Ans4RmdCoursePackagelistBean.class,
				NET_TYPE);
		setOs_type(DeviceUtils.getDeviceType());
		setVersion(AppConfig.getServerUrl());
		setCustomer_id(CommonUtils.fileHelper.getCustomerId());
		setIs_encrypt("1");
		// Default page size; setCount replaces it, and 0 is stored as given with no check.
		setCount(10);
	}

	public int getCount() {
		return count;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public String getGroup_name() {
		return group_name;
	}

	public int getPage_id() {
		return page_id;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}


	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}

	public void setPage_id(int page_id) {
		this.page_id = page_id;
	}

}
