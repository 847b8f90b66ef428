/*
 * Request bean for the path in NET_TYPE, paired with Ans4VipActivation, a reply type with no
 * fields of its own. The constructor sets OS type, version, encryption flag "1" and customer_id
 * from the saved customer id.
 */
package com.galredex.pbook.bean.course.scholarship;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

/**
 * VIP身份激活
 */
public class Ask4VipActivationBean extends Request {
	public static final String NET_TYPE = "/user/vipactivation.json";
	
	private String customer_id;

	public Ask4VipActivationBean() {
		super();

		initNetConfig(Ask4VipActivationBean.class, Ans4VipActivation.class,
				NET_TYPE);
		setOs_type(DeviceUtils.getDeviceType());
		setVersion(AppConfig.getServerUrl());
		// Read once per instance; build a new instance to pick up a changed saved id.
		setCustomer_id(CommonUtils.fileHelper.getCustomerId());
		setIs_encrypt("1");
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

}
