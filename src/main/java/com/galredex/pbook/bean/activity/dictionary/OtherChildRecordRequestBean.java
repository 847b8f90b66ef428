/*
 * Request for the "/flip/othercustomized.json" endpoint, whose reply is read as
 * OtherChildRecordResultBean. The constructor sets the endpoint, the server URL, the device type
 * and the is_encrypt flag "1" in one step.
 */
package com.galredex.pbook.bean.activity.dictionary;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.DeviceUtils;
import util.FileHelper;

public class OtherChildRecordRequestBean extends Request{
	
	public static final String NET_TYPE = "/flip/othercustomized.json";
	
	/**
	 * customer_id is preset from FileHelper.fileHelper, so callers set only word_id.
	 */
	public OtherChildRecordRequestBean(){
		 initNetConfig(OtherChildRecordRequestBean.class,
				 	OtherChildRecordResultBean.class,
				 NET_TYPE);
		setVersion(AppConfig.getServerUrl());
		setCustomer_id(FileHelper.fileHelper.getCustomerId());
		setOs_type(DeviceUtils.getDeviceType());
		setIs_encrypt("1");
	}
	
	/**
	 * This field has no initializer, so the constructor's value survives; a later setCustomer_id
	 * call replaces it.
	 */
	private String customer_id;
	private String word_id;
	
	public String getCustomer_id() {
		return customer_id;
	}

	public String getWord_id() {
		return word_id;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setWord_id(String word_id) {
		this.word_id = word_id;
	}
}
