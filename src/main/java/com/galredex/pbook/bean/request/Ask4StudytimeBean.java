/*
 * Request that reports study-time entries to the /course/studytime.json path, with the customer id
 * read once at construction and the entries supplied later through setStudytimelist.
 */
package com.galredex.pbook.bean.request;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.Request;
import com.galredex.pbook.bean.course.StudytimelistBean;

import java.util.List;

import app.config.AppConfig;

import app.util2.CommonUtils;

import app.util2.DeviceUtils;

/** 
 * 占用课程时长请求类
 */
public class Ask4StudytimeBean extends Request {		

	public static final String NET_TYPE = "/course/studytime.json";
	private String customer_id;
	private List<StudytimelistBean> studytimelist;
	
	public Ask4StudytimeBean() {
		// Binds this request to Response as its reply type on the NET_TYPE path.
		initNetConfig(Ask4StudytimeBean.class, Response.class, NET_TYPE);
		setVersion(AppConfig.getServerUrl());
		// customer_id is copied from CommonUtils.fileHelper when the object is built, so a bean
		// created before the stored customer id changes keeps the old value unless setCustomer_id
		// is called.
		setCustomer_id(CommonUtils.fileHelper.getCustomerId());
		setOs_type(DeviceUtils.getDeviceType());
		setIs_encrypt("1");
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public List<StudytimelistBean> getStudytimelist() {
		return studytimelist;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setStudytimelist(List<StudytimelistBean> studytimelist) {
		this.studytimelist = studytimelist;
	}
	
}
