/*
 * Holds site search parameters for a Request: name, area and type filters, the user's coordinates
 * and range, customer identity and paging, all with unchecked accessors.
 */
package com.galredex.pbook.bean.request;

import com.galredex.pbook.bean.Request;

public class SitequeryRequest extends Request {
	/**
	 * user_range is a string like the coordinates; no unit or numeric check is applied here.
	 */
	private String user_range;
	/**
	 * count and page_id are ints, so both read as 0 until their setters are called.
	 */
	private int count;
	private String customer_phone;
	private int page_id;
	/**
	 * Latitude and longitude are separate strings set independently, so a request can carry one
	 * without the other.
	 */
	private String user_latitude;
	private String site_name;
	private String customer_id;
	private String user_longitude;
	private String site_area;
	private String site_type;

	public void setUser_range(String user_range) {
		this.user_range = user_range;
	}

	public String getUser_range() {
		return user_range;
	}


	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}

	public String getCustomer_phone() {
		return customer_phone;
	}

	public void setPage_id(int page_id) {
		this.page_id = page_id;
	}

	public int getPage_id() {
		return page_id;
	}

	public void setUser_latitude(String user_latitude) {
		this.user_latitude = user_latitude;
	}

	public String getUser_latitude() {
		return user_latitude;
	}

	public void setSite_name(String site_name) {
		this.site_name = site_name;
	}

	public String getSite_name() {
		return site_name;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public void setUser_longitude(String user_longitude) {
		this.user_longitude = user_longitude;
	}

	public String getUser_longitude() {
		return user_longitude;
	}

	public String getSite_area() {
		return site_area;
	}

	public void setSite_area(String site_area) {
		this.site_area = site_area;
	}

	public String getSite_type() {
		return site_type;
	}

	public void setSite_type(String site_type) {
		this.site_type = site_type;
	}

}
