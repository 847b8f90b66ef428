/*
 * Request for one step's model data, registered with the stepmodel endpoint and Ans4Stepmodel as
 * the answer class. Callers set step_id and step_type after construction.
 */
package com.galredex.pbook.bean.course;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.CommonUtils;
import app.util2.DeviceUtils;

public class Ask4Stepmodel extends Request {
	
	public static final String NET_TYPE = "/course/stepmodel.json";
	
	private String step_id;
	private String step_type;
	private String customer_id;
	
	/**
	 * customer_id is copied from the stored value when the object is built. step_id and step_type
	 * stay null until they are set.
	 */
	public Ask4Stepmodel(){
		initNetConfig(Ask4Stepmodel.class, Ans4Stepmodel.class, NET_TYPE);
		customer_id = CommonUtils.fileHelper.getCustomerId();
		setVersion(AppConfig.getServerUrl());
		setOs_type(DeviceUtils.getDeviceType());
		setIs_encrypt("1");
	}
	
	public String getCustomer_id() {
		return customer_id;
	}

	public String getStep_id() {
		return step_id;
	}
	
	public String getStep_type() {
		return step_type;
	}
	
	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}
	
	public void setStep_id(String step_id) {
		this.step_id = step_id;
	}
	
	public void setStep_type(String step_type) {
		this.step_type = step_type;
	}
}
