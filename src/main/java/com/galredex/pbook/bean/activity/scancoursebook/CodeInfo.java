/*
 * Holds the result of decoding a scanned coupon code: the product it unlocks, its channel, the
 * code text, how often it was used and may be used, its expiry, and the phone that used it. Every
 * field is a String with a getter and a setter. Counts and dates are not parsed, so comparing use
 * against limit means parsing both first. Fields absent from the reply stay null.
 */
package com.galredex.pbook.bean.activity.scancoursebook;

import java.io.Serializable;

/**
 * What a scanned coupon code is (couponcode/codedecrypt.json): the product it opens, its channel, how often it was used and may be used, its expiry and the phone that used it.
 */
public class CodeInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Product the code opens, by id and display name.
	 */
	private String product_detail_id;
	private String product_detail_name;
	private String coupon_code_channel;
	/**
	 * Use count and limit are both text. Compare them numerically after parsing, because "10"
	 * sorts before "9" as text.
	 */
	private String coupon_code_count;
	private String coupon_code_limits;
	/**
	 * The coupon code itself, as the server returns it.
	 */
	private String coupon_code_str;
	/**
	 * The expiry date is kept as text. No date parsing or validation happens here.
	 */
	private String coupon_expire_date;
	/**
	 * Phone number tied to the code's use. It is null when the reply has none.
	 */
	private String phone;

	public String getProduct_detail_id() {
		return product_detail_id;
	}

	public void setProduct_detail_id(String product_detail_id) {
		this.product_detail_id = product_detail_id;
	}

	public String getProduct_detail_name() {
		return product_detail_name;
	}

	public void setProduct_detail_name(String product_detail_name) {
		this.product_detail_name = product_detail_name;
	}

	public String getCoupon_code_channel() {
		return coupon_code_channel;
	}

	public void setCoupon_code_channel(String coupon_code_channel) {
		this.coupon_code_channel = coupon_code_channel;
	}

	public String getCoupon_code_count() {
		return coupon_code_count;
	}

	public void setCoupon_code_count(String coupon_code_count) {
		this.coupon_code_count = coupon_code_count;
	}

	public String getCoupon_code_limits() {
		return coupon_code_limits;
	}

	public void setCoupon_code_limits(String coupon_code_limits) {
		this.coupon_code_limits = coupon_code_limits;
	}

	public String getCoupon_code_str() {
		return coupon_code_str;
	}

	public void setCoupon_code_str(String coupon_code_str) {
		this.coupon_code_str = coupon_code_str;
	}

	public String getCoupon_expire_date() {
		return coupon_expire_date;
	}

	public void setCoupon_expire_date(String coupon_expire_date) {
		this.coupon_expire_date = coupon_expire_date;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
