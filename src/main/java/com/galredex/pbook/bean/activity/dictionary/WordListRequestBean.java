/*
 * Request for "/lexicon/getallwordlist.json" that returns WordListResultBean, whose rlt_data is a
 * WordListBean holding the familiar, unfamiliar and unlearned groups. The constructor presets the
 * customer and device fields, so callers set only lexicon_id.
 */
package com.galredex.pbook.bean.activity.dictionary;

import com.galredex.pbook.bean.Request;

import app.config.AppConfig;

import app.util2.DeviceUtils;
import util.FileHelper;

public class WordListRequestBean extends Request{

	public static final String NET_TYPE = "/lexicon/getallwordlist.json";
	
	public WordListRequestBean(){
		 initNetConfig(WordListRequestBean.class,
				 WordListResultBean.class,
				 NET_TYPE);
		setVersion(AppConfig.getServerUrl());
		setCustomer_id(FileHelper.fileHelper.getCustomerId());
		setOs_type(DeviceUtils.getDeviceType());
		setIs_encrypt("1");
	}
	
	private String customer_id;
	private String lexicon_id; 
	public String getCustomer_id() {
		return customer_id;
	}
	public String getLexicon_id() {
		return lexicon_id;
	}
	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}
	public void setLexicon_id(String lexicon_id) {
		this.lexicon_id = lexicon_id;
	}

	
	
}
