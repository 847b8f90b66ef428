/*
 * Request bean for one page of a channel's students, answered by MyStudentListResultBean. The
 * constructor fills customer_id through CommonUtils.fileHelper and a page size, and the caller
 * sets channel_id and page_id.
 */
package com.galredex.pbook.bean.activity.myschool;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

/**
 * 
 * @Description:我的学员 获取我的学员的接口
 * 
 */
public class MyStudentListRequestBean extends Request {
	public static final  String NET_TYPE = "/channel/getchannelcustomer.json";
	// 频道ID
	private String channel_id;
	// 用户ID
	private String customer_id;
	// 页数
	private String page_id;
	// 每页的数量
	private String count;

	public MyStudentListRequestBean() {
		initNetConfig(MyStudentListRequestBean.class, MyStudentListResultBean.class, "/channel/getchannelcustomer.json");
		setVersion(AppConfig.getServerUrl());
		setCustomer_id(CommonUtils.fileHelper.getCustomerId());
		// Page size stays "10" unless setCount is called afterwards, and it is sent as a string
		// like every other field.
		setCount("10");
		setOs_type(DeviceUtils.getDeviceType());
		setIs_encrypt("1");
	}

	public String getChannel_id() {
		return channel_id;
	}

	public String getCount() {
		return count;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public String getPage_id() {
		return page_id;
	}

	public void setChannel_id(String channel_id) {
		this.channel_id = channel_id;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setPage_id(String page_id) {
		this.page_id = page_id;
	}

}
