/*
 * Request parameters for an activity's detail: the user's phone and id, the activity id, and an
 * optional user position held as latitude and longitude strings.
 */
package com.galredex.pbook.bean.request;

import com.galredex.pbook.bean.Request;

/**
 * 活动详情 
 */
public class ActivitydetailRequest extends Request{
	private String customer_phone;
	private String customer_id;
	private String activity_id;
	
	
	/**
	 * Neither constructor sets the position, so both coordinates stay null unless setUser_latitude
	 * and setUser_longitude are called.
	 */
	private String user_latitude;  //用户地理位置纬度
	private String user_longitude;  //用户地理位置经度
	
	/**
	 * Leaves every field null.
	 */
	public ActivitydetailRequest() {
	}
	/**
	 * 
	 * @param customer_phone 用户手机号
	 * @param customer_id  用户id
	 * @param activity_id 活动id
	 */
	public ActivitydetailRequest(String customer_phone, String customer_id,
			String activity_id) {
		// Stores the three ids exactly as passed; no value is checked for null or empty.
		this.customer_phone = customer_phone;
		this.customer_id = customer_id;
		this.activity_id = activity_id;
	}
	public String getActivity_id() {
		return activity_id;
	}
	public String getCustomer_id() {
		return customer_id;
	}
	public String getCustomer_phone() {
		return customer_phone;
	}
	public String getUser_latitude() {
		return user_latitude;
	}
	public String getUser_longitude() {
		return user_longitude;
	}
	public void setActivity_id(String activity_id) {
		this.activity_id = activity_id;
	}
	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}
	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}
	public void setUser_latitude(String user_latitude) {
		this.user_latitude = user_latitude;
	}
	public void setUser_longitude(String user_longitude) {
		this.user_longitude = user_longitude;
	}
	
}
