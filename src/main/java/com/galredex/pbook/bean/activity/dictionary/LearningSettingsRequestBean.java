/*
 * Request payload for the "/lexicon/setmyplan.json" endpoint, carrying a lexicon id and the
 * planned learn and review counts alongside the customer id. The constructor passes initNetConfig
 * the endpoint and CommonResultBean as the result type, then fills the device, encryption-flag and
 * customer fields, so callers set only lexicon_id, planlearn_num and planreview_num.
 */
package com.galredex.pbook.bean.activity.dictionary;

import com.galredex.pbook.bean.Request;
import com.galredex.pbook.bean.classmanage.CommonResultBean;

import app.config.AppConfig;

import app.util2.DeviceUtils;
import util.FileHelper;

public class LearningSettingsRequestBean  extends Request{

	public static final String NET_TYPE = "/lexicon/setmyplan.json";
	
	public LearningSettingsRequestBean(){
		 initNetConfig(LearningSettingsRequestBean.class,
				 CommonResultBean.class,
				 NET_TYPE);
		setVersion(AppConfig.getServerUrl());
		setCustomer_id(FileHelper.fileHelper.getCustomerId());
		setOs_type(DeviceUtils.getDeviceType());
		setIs_encrypt("1");
	}
	  
	  /**
	   * These fields have no initializers, so the customer id stored by the constructor is kept
	   * until setCustomer_id is called again; the plan counts are Strings, so callers must format
	   * numbers themselves.
	   */
	  private String customer_id;
	  private String lexicon_id;
	  private String planlearn_num;
	  private String planreview_num;
	  
	public String getCustomer_id() {
		return customer_id;
	}
	public String getLexicon_id() {
		return lexicon_id;
	}
	public String getPlanlearn_num() {
		return planlearn_num;
	}
	public String getPlanreview_num() {
		return planreview_num;
	}
	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}
	public void setLexicon_id(String lexicon_id) {
		this.lexicon_id = lexicon_id;
	}
	public void setPlanlearn_num(String planlearn_num) {
		this.planlearn_num = planlearn_num;
	}
	public void setPlanreview_num(String planreview_num) {
		this.planreview_num = planreview_num;
	}
	  
}
