/*
 * Request for "/lexicon/completetodaytaskword.json" that reports finished words for one lexicon as
 * a list of LearnReusltBean, answered with CommonResultBean. The constructor fills the endpoint,
 * customer id and device fields; callers then set lexicon_id and complete_words.
 */
package com.galredex.pbook.bean.activity.dictionary;

import com.galredex.pbook.activity.dictionary.bean.LearnReusltBean;
import com.galredex.pbook.bean.Request;
import com.galredex.pbook.bean.classmanage.CommonResultBean;

import java.util.List;

import app.config.AppConfig;

import app.util2.DeviceUtils;
import util.FileHelper;

public class TodayLearnWordCompletedRequestBean extends Request{

	public static final String NET_TYPE = "/lexicon/completetodaytaskword.json";
	
	/**
	 * The setter stores the caller's list reference, so changes made to that list after
	 * setComplete_words and before the request is sent appear in the request; the field is null if
	 * it is never set.
	 */
	private List<LearnReusltBean> complete_words;
	private String customer_id;
	private String lexicon_id; 
	
	public TodayLearnWordCompletedRequestBean(){
		 initNetConfig(TodayLearnWordCompletedRequestBean.class,
				 CommonResultBean.class,
				 NET_TYPE);
		setVersion(AppConfig.getServerUrl());
		setCustomer_id(FileHelper.fileHelper.getCustomerId());
		setOs_type(DeviceUtils.getDeviceType());
		setIs_encrypt("1");
	}
	public List<LearnReusltBean> getComplete_words() {
		return complete_words;
	}
	public String getCustomer_id() {
		return customer_id;
	}
	public String getLexicon_id() {
		return lexicon_id;
	}
	public void setComplete_words(List<LearnReusltBean> complete_words) {
		this.complete_words = complete_words;
	}
	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}
	public void setLexicon_id(String lexicon_id) {
		this.lexicon_id = lexicon_id;
	}
	
	
}
