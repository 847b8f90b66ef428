/*
 * Request for the banner list at /banner/bannerlist.json, answered with a BannerlistResponse; the
 * constructor fills in the customer id, server version, device type and encryption flag.
 */
package com.galredex.pbook.bean.request;

import com.galredex.pbook.bean.Request;
import com.galredex.pbook.bean.response.BannerlistResponse;

import app.config.AppConfig;

import app.util2.CommonUtils;

import app.util2.DeviceUtils;

public class BannerlistRequest extends Request {

	public static final String NET_TYPE = "/banner/bannerlist.json";
	
	private String customer_phone;
	private String customer_id;
	
	public BannerlistRequest() {
		initNetConfig(BannerlistRequest.class,BannerlistResponse.class, NET_TYPE);
		// Assigned directly from CommonUtils.fileHelper at construction; customer_phone has no
		// default and stays null unless set.
		customer_id=CommonUtils.fileHelper.getCustomerId();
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

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}
	
}
