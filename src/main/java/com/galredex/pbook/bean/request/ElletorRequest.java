/*
 * Request for paper class and level info at /readingpaper/paperclassinfo.json, answered with a
 * PaperclassinfoResponse.
 */
package com.galredex.pbook.bean.request;

import com.galredex.pbook.bean.Request;
import com.galredex.pbook.bean.response.PaperclassinfoResponse;

import app.config.AppConfig;

import app.util2.DeviceUtils;

/**
 * 习题 分类分级接口
 *
 */
public class ElletorRequest extends Request {
	
	public static final String NET_TYPE = "/readingpaper/paperclassinfo.json";
	private String customer_phone;
	private String customer_id;
	private String paper_belong;
	
	/**
	 * Only version, device type and is_encrypt "1" are set here; customer_id, customer_phone and
	 * paper_belong all stay null, so callers set whichever the query needs before sending, since
	 * no stored customer id is read in this class.
	 */
	public ElletorRequest( ) {
		initNetConfig(ElletorRequest.class, PaperclassinfoResponse.class, NET_TYPE);
		setVersion(AppConfig.getServerUrl());
		setOs_type(DeviceUtils.getDeviceType());
		setIs_encrypt("1");
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public String getCustomer_phone() {
		return customer_phone;
	}

	public String getPaper_belong() {
		return paper_belong;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}

	public void setPaper_belong(String paper_belong) {
		this.paper_belong = paper_belong;
	}


}
