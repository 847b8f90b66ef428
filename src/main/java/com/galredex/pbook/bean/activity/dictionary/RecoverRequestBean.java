/*
 * Request for the "/flip/deletecustomized.json" endpoint, which identifies a word by customer_id
 * and word_id and takes the base Response type as its result.
 */
package com.galredex.pbook.bean.activity.dictionary;

import com.galredex.pbook.bean.Request;
import com.galredex.pbook.bean.Response;

import app.config.AppConfig;

import app.util2.DeviceUtils;
import util.FileHelper;

public class RecoverRequestBean extends Request{

	public static final String NET_TYPE = "/flip/deletecustomized.json";
	
	/**
	 * Presets customer_id from FileHelper.fileHelper, along with the device and encryption fields,
	 * so callers need only call setWord_id before sending.
	 */
	public RecoverRequestBean(){
		 initNetConfig(OtherChildRecordRequestBean.class,
				 	Response.class,
				 NET_TYPE);
		setVersion(AppConfig.getServerUrl());
		setCustomer_id(FileHelper.fileHelper.getCustomerId());
		setOs_type(DeviceUtils.getDeviceType());
		setIs_encrypt("1");
	}
	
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
