/*
 * Request bean for a channel's my-school fee summary, answered by MySchoolInfoResultBean.
 * customer_id is filled through CommonUtils.fileHelper at construction, while channel_id must be
 * set by the caller.
 */
package com.galredex.pbook.bean.activity.myschool;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

/**
 * 
 * @Description: 我的学堂里获取基本信息 请求值
 * 
 */
public class MySchoolInfoRequestBean extends Request {
	public static final  String NET_TYPE = "/channel/getchannelfee.json";
	// 频道ID
	private String channel_id;
	// 用户ID
	private String customer_id;

	public MySchoolInfoRequestBean() {
		initNetConfig(MySchoolInfoRequestBean.class,
				MySchoolInfoResultBean.class, "/channel/getchannelfee.json");
		setVersion(AppConfig.getServerUrl());
		// Read once here, so an instance already built does not see a later change to the stored
		// id; call setCustomer_id to override it.
		setCustomer_id(CommonUtils.fileHelper.getCustomerId());
		setOs_type(DeviceUtils.getDeviceType());
		setIs_encrypt("1");
	}

	public String getChannel_id() {
		return channel_id;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public void setChannel_id(String channel_id) {
		this.channel_id = channel_id;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

}
