/*
 * Paged request for the paper list at /readingpaper/paperlist.json, answered with a
 * NewspaperListResponse. The constructor registers that path and reply type, then fills in the
 * device type, server version, stored customer id, a page size of 6 and the encryption flag;
 * callers set the filters (paper_type, specol_id, paper_belong, is_trial, pos) and the page
 * through setters.
 */
package com.galredex.pbook.bean.request;

import com.galredex.pbook.bean.Request;
import com.galredex.pbook.bean.response.NewspaperListResponse;

import app.config.AppConfig;

import app.util2.DeviceUtils;
import app.util2.CommonUtils;

public class NewspaperListRequest extends Request {

	public static final String NET_TYPE = "/readingpaper/paperlist.json";
	private String paper_type;
	private String specol_id;
	private String customer_id;
	private String is_trial;
	private String pos;
	private String customer_phone;
	/**
	 * The constructor does not set page_id, so it starts at 0 until setPage_id is called.
	 */
	private int page_id;
	private int count;
	private String paper_belong; //试卷
	public NewspaperListRequest( ) {
		initNetConfig(NewspaperListRequest.class, NewspaperListResponse.class, NET_TYPE);
		setOs_type(DeviceUtils.getDeviceType());
		setVersion(AppConfig.getServerUrl());
		setCustomer_id(CommonUtils.fileHelper.getCustomerId()); 
		// Default page size; a caller may override it with setCount after construction, for
		// example setCount(10) to request ten items per page.
		setCount(6);
		setIs_encrypt("1");
	}

	public int getCount() {
		return count;
	}
	public String getCustomer_id() {
		return customer_id;
	}
	public String getCustomer_phone() {
		return customer_phone;
	}
	public String getIs_trial() {
		return is_trial;
	}
	public int getPage_id() {
		return page_id;
	}
	public String getPaper_belong() {
		return paper_belong;
	}
	public String getPaper_type() {
		return paper_type;
	}
	public String getPos() {
		return pos;
	}
	public String getSpecol_id() {
		return specol_id;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}
	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}
	public void setIs_trial(String is_trial) {
		this.is_trial = is_trial;
	}
	public void setPage_id(int page_id) {
		this.page_id = page_id;
	}
	public void setPaper_belong(String paper_belong) {
		this.paper_belong = paper_belong;
	}
	public void setPaper_type(String paper_type) {
		this.paper_type = paper_type;
	}
	public void setPos(String pos) {
		this.pos = pos;
	}
	public void setSpecol_id(String specol_id) {
		this.specol_id = specol_id;
	}
	
}
