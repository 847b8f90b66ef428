/*
 * Request for a site's details, answered with a SitedetailsResponse; it carries the site id, the
 * user's id and phone, and an optional position as longitude and latitude strings.
 */
package com.galredex.pbook.bean.request;

import com.galredex.pbook.bean.Request;
import com.galredex.pbook.bean.response.SitedetailsResponse;

import app.config.AppConfig;

import app.util2.CommonUtils;

import app.util2.DeviceUtils;

/**
 * 站点详情 
 * site_id //站点ID 
 * customer_id  //用户标识--  
 * customer_phone //用户手机号--  
 * user_longitude //用户地理位置经度
 * user_latitude //用户地理位置纬度
 *
 */
public class SitedetailsRequest extends Request {
	
	public static final String NET_TYPE = "site/sitedetails.json";
	private String site_id;
	private String customer_id;
	private String customer_phone;
	/**
	 * Both coordinates are strings passed through as set; nothing here parses or range-checks
	 * them, and they stay null unless their setters are called.
	 */
	private String user_longitude;
	private String user_latitude;

	public SitedetailsRequest() {
		initNetConfig(SitedetailsRequest.class, SitedetailsResponse.class, NET_TYPE);
		// The customer id comes from CommonUtils.fileHelper at construction, while site_id has no
		// default and stays null until setSite_id is called.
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

	public String getSite_id() {
		return site_id;
	}

	public String getUser_latitude() {
		return user_latitude;
	}

	public String getUser_longitude() {
		return user_longitude;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}

	public void setSite_id(String site_id) {
		this.site_id = site_id;
	}

	public void setUser_latitude(String user_latitude) {
		this.user_latitude = user_latitude;
	}

	public void setUser_longitude(String user_longitude) {
		this.user_longitude = user_longitude;
	}

	

}
