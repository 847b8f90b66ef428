/*
 * Request bean for the path in NET_TYPE, paired with Ans4MyscholarshipBean as the reply type. The
 * constructor sets OS type, version and encryption flag "1", and fills the only own field,
 * customer_id, from the saved customer id.
 */
package com.galredex.pbook.bean.course.scholarship;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;
import app.util2.CommonUtils;
import app.util2.DeviceUtils;

/**
 * 获取自己的奖学金和会长状态
 */
public class Ask4MyscholarshipBean extends Request {
	public static final String NET_TYPE = "/scholarship/myscholarship.json";
	
	private String customer_id;

	public Ask4MyscholarshipBean() {
		super();

		initNetConfig(Ask4MyscholarshipBean.class, Ans4MyscholarshipBean.class,
				NET_TYPE);
		setOs_type(DeviceUtils.getDeviceType());
		setVersion(AppConfig.getServerUrl());

		// Goes through the setter, so a caller can still replace the id before use.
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
