/*
 * Carries the parameters of an activity query as a Request subclass: customer identity, paging, a
 * signup range, a hotspot value and the user's coordinates. Each field has a plain getter and
 * setter with no checks, and the accessor names keep the underscores, so bean property names match
 * the field names exactly.
 */
package com.galredex.pbook.bean.request;

import com.galredex.pbook.bean.Request;

public class ActivityqueryRequest extends Request {
	/**
	 * The signup range bounds are free strings; nothing here checks their format or that the from
	 * value precedes the to value.
	 */
	private String signup_rangefrom;
	/**
	 * count and page_id are primitives, so an unset request carries 0 for both rather than an
	 * absent value.
	 */
	private int count;
	private String customer_phone;
	private String activity_hotspot;
	private String signup_rangeto;
	private int page_id;
	private String customer_id;
	/**
	 * Coordinates are held as strings, so the caller decides how the numbers are formatted.
	 */
	private String user_longitude;
	private String user_latitude;
	public void setSignup_rangefrom(String signup_rangefrom) {
		this.signup_rangefrom = signup_rangefrom;
	}

	public String getSignup_rangefrom() {
		return signup_rangefrom;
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


	public void setActivity_hotspot(String activity_hotspot) {
		this.activity_hotspot = activity_hotspot;
	}

	public String getActivity_hotspot() {
		return activity_hotspot;
	}

	public void setSignup_rangeto(String signup_rangeto) {
		this.signup_rangeto = signup_rangeto;
	}

	public String getSignup_rangeto() {
		return signup_rangeto;
	}

	public void setPage_id(int page_id) {
		this.page_id = page_id;
	}

	public int getPage_id() {
		return page_id;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public String getUser_longitude() {
		return user_longitude;
	}

	public void setUser_longitude(String user_longitude) {
		this.user_longitude = user_longitude;
	}

	public String getUser_latitude() {
		return user_latitude;
	}

	public void setUser_latitude(String user_latitude) {
		this.user_latitude = user_latitude;
	}


}
