/*
 * Request for a paper's comment list at /systemutil/readingpaper/commentlist.json, answered with a
 * PapercommentResponse. Construction sets a page size of 6 and the stored customer id, then the
 * version, device type and is_encrypt "1"; the product detail id, comment id, position, start
 * floor and page are left for the caller to set.
 */
package com.galredex.pbook.bean.request;

import com.galredex.pbook.bean.Request;
import com.galredex.pbook.bean.response.PapercommentResponse;

import app.config.AppConfig;

import app.util2.CommonUtils;

import app.util2.DeviceUtils;

public class PapercommentRequest extends Request{

	public static final String NET_TYPE = "/systemutil/readingpaper/commentlist.json";
	private String customer_phone;
	private String customer_id;
	
	private String pos;
	private int page_id;
	private String product_detail_id;
	private String comment_id;
	
	/**
	 * start_floor is a string while page_id and count are ints, so each is passed through in its
	 * own type without conversion.
	 */
	private String start_floor;
	private int count ;
	
	
	public PapercommentRequest() {
		initNetConfig(PapercommentRequest.class, PapercommentResponse.class, NET_TYPE);
		// Assigned to the field directly rather than through setCount; 6 holds until setCount
		// changes it.
		count=6;
		customer_id=CommonUtils.fileHelper.getCustomerId();
		setVersion(AppConfig.getServerUrl());
		setOs_type(DeviceUtils.getDeviceType());
		setIs_encrypt("1");
	}
	
	public String getComment_id() {
		return comment_id;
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
	public int getPage_id() {
		return page_id;
	}
	public String getPos() {
		return pos;
	}
	public String getProduct_detail_id() {
		return product_detail_id;
	}
	public String getStart_floor() {
		return start_floor;
	}
	public void setComment_id(String comment_id) {
		this.comment_id = comment_id;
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
	public void setPage_id(int page_id) {
		this.page_id = page_id;
	}
	public void setPos(String pos) {
		this.pos = pos;
	}
	public void setProduct_detail_id(String product_detail_id) {
		this.product_detail_id = product_detail_id;
	}
	public void setStart_floor(String start_floor) {
		this.start_floor = start_floor;
	}
	
	
}
