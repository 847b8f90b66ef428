/*
 * Holds one activity's details as the reply's rlt_data, with every field a String, including the
 * fee, counts and sign-up range, so callers parse them themselves. Only store_status has a setter,
 * so that is the one value a screen can change after the object is filled.
 */
package com.galredex.pbook.bean.data;

import java.io.Serializable;

/**
 * rlt_data of the activity details reply (ActivitydetailResponse); fees are in cents.
 */
public class ActivitydetailRltData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String activity_address;
	private String activity_basic_url;
	private String activity_content;
	/**
	 * In cents but held as text, so a caller parses it before showing it: "1500" becomes 15.00.
	 */
	private String activity_fee;
	private String activity_id;
	private String activity_phone;
	private String activity_photo;
	private String activity_tip;
	private String activity_title;
	private String activity_type;
	private String activity_url;
	private String age_range;
	/**
	 * Both counts are text, so compare them only after parsing: as strings "9" sorts after "10".
	 */
	private String limit_num;
	private String signup_num;
	/**
	 * The two ends of the sign-up period, kept as sent, with no format enforced here.
	 */
	private String signup_rangefrom;
	private String signup_rangeto;
	private String store_status;
	private String time_range;

	public String getActivity_address() {
		return activity_address;
	}

	public String getActivity_basic_url() {
		return activity_basic_url;
	}

	public String getActivity_content() {
		return activity_content;
	}

	public String getActivity_fee() {
		return activity_fee;
	}

	public String getActivity_id() {
		return activity_id;
	}

	public String getActivity_phone() {
		return activity_phone;
	}

	public String getActivity_photo() {
		return activity_photo;
	}

	public String getActivity_tip() {
		return activity_tip;
	}

	public String getActivity_title() {
		return activity_title;
	}

	public String getActivity_type() {
		return activity_type;
	}

	public String getActivity_url() {
		return activity_url;
	}

	public String getAge_range() {
		return age_range;
	}

	public String getLimit_num() {
		return limit_num;
	}

	public String getSignup_num() {
		return signup_num;
	}

	public String getSignup_rangefrom() {
		return signup_rangefrom;
	}

	public String getSignup_rangeto() {
		return signup_rangeto;
	}

	public String getStore_status() {
		return store_status;
	}

	/**
	 * The only setter in the class.
	 */
	public void setStore_status(String store_status) {
		this.store_status = store_status;
	}

	public String getTime_range() {
		return time_range;
	}
}
