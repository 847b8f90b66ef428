/*
 * Request for "/lexicon/gettodaytaskword.json", whose reply is parsed as TodayLearnWordResultBean
 * holding TodayLearnWordBean items. The constructor presets the customer and device fields, so
 * callers supply lexicon_id and trial_status.
 */
package com.galredex.pbook.bean.activity.dictionary;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.DeviceUtils;
import util.FileHelper;

public class TodayLearnWordRequestBean extends Request{
	public static final String NET_TYPE = "/lexicon/gettodaytaskword.json";
	
	public TodayLearnWordRequestBean(){
		 initNetConfig(TodayLearnWordRequestBean.class,
				 TodayLearnWordResultBean.class,
				 NET_TYPE);
		setVersion(AppConfig.getServerUrl());
		setCustomer_id(FileHelper.fileHelper.getCustomerId());
		setOs_type(DeviceUtils.getDeviceType());
		setIs_encrypt("1");
	}
	
	 private String customer_id;
	 private String lexicon_id;
	 /**
	  * trial_status is passed through as a String with no check here; if it is never set, it stays
	  * null.
	  */
	 private String trial_status;
	 public String getCustomer_id() {
		return customer_id;
	}
	public String getLexicon_id() {
		return lexicon_id;
	}
	public String getTrial_status() {
		return trial_status;
	}
	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}
	public void setLexicon_id(String lexicon_id) {
		this.lexicon_id = lexicon_id;
	}
	public void setTrial_status(String trial_status) {
		this.trial_status = trial_status;
	}
	 
	 
	
}
