/*
 * Request bean for a channel's customer progress list, answered by StudyProgressListResultBean.
 * customer_id is read through CommonUtils.fileHelper when the bean is built, while channel_id and
 * channel_customer_id must be set by the caller.
 */
package com.galredex.pbook.bean.activity.myschool;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

/**
 * 
 * @Description:  进度列表的请求类
 * 
 */
public class StudyProgressListRequestBean extends Request {
	public static final  String NET_TYPE = "/channel/getchannelcustomerprocess.json";
	// 频道ID
	private String channel_id;
	// 用户ID
	private String customer_id;
	/**
	 * The constructor never touches this field, so it stays null until setChannel_customer_id is
	 * called.
	 */
	private String channel_customer_id;

	public StudyProgressListRequestBean() {
		initNetConfig(StudyProgressListRequestBean.class, StudyProgressListResultBean.class,
				  "/channel/getchannelcustomerprocess.json"
				);
		setVersion(AppConfig.getServerUrl());
		setCustomer_id(CommonUtils.fileHelper.getCustomerId());
		setOs_type(DeviceUtils.getDeviceType());
		setIs_encrypt("1");
	}

	public String getChannel_customer_id() {
		return channel_customer_id;
	}

	public String getChannel_id() {
		return channel_id;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public void setChannel_customer_id(String channel_customer_id) {
		this.channel_customer_id = channel_customer_id;
	}

	public void setChannel_id(String channel_id) {
		this.channel_id = channel_id;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

}
