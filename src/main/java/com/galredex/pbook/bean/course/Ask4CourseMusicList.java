/*
 * Request for the course music list endpoint. The constructor registers the class with its answer
 * class Ans4CourseMusicList and fills the shared request fields. It also sets the stored customer
 * id and a default count.
 */
package com.galredex.pbook.bean.course;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class Ask4CourseMusicList extends Request{
	public static final String NET_TYPE = "/course/coursemusiclist.json";
	
	private String customer_id;
	private String step_type;
	private int page_id;
	private int count;

	/**
	 * customer_id is read once here, so a later change to the stored id is not picked up unless
	 * setCustomer_id is called. count starts at 999 and page_id stays 0 unless a caller sets them.
	 */
	public Ask4CourseMusicList(){
		initNetConfig(Ask4CourseMusicList.class, Ans4CourseMusicList.class, NET_TYPE);
		customer_id = CommonUtils.fileHelper.getCustomerId();
		setVersion(AppConfig.getServerUrl());
		setOs_type(DeviceUtils.getDeviceType());
		setIs_encrypt("1");
		setCount(999);
	}

	public int getCount() {
		return count;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public int getPage_id() {
		return page_id;
	}

	public String getStep_type() {
		return step_type;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setPage_id(int page_id) {
		this.page_id = page_id;
	}

	public void setStep_type(String step_type) {
		this.step_type = step_type;
	}
}
