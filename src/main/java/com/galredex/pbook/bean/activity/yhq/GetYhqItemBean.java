/*
 * Read-only holder for one claimable coupon: id, type, discount, expiry and product name, all
 * strings filled by parsing.
 */
package com.galredex.pbook.bean.activity.yhq;

import java.io.Serializable;

/** One coupon the user can claim (rlt_data item of Ans4GetYhqBean); discount in cents. */
public class GetYhqItemBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String coupon_code_id;
	private String coupon_code_type;
	/**
	 * Raw type string; no values are checked or mapped here.
	 */
	private String coupon_code_discount;
	/**
	 * Kept as a string; no date parsing happens here.
	 */
	private String coupon_expire_date;
	private String product_detail_name;

	public String getCoupon_code_id() {
		return coupon_code_id;
	}

	public String getCoupon_code_type() {
		return coupon_code_type;
	}

	public String getCoupon_code_discount() {
		return coupon_code_discount;
	}

	public String getCoupon_expire_date() {
		return coupon_expire_date;
	}

	public String getProduct_detail_name() {
		return product_detail_name;
	}
}
