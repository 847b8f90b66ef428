/*
 * Read-only holder for one usable coupon. It carries the coupon's id, code string, type, discount
 * and expiry, the product it applies to and its status, all strings with getters only.
 */
package com.galredex.pbook.bean.activity.yhq;

import java.io.Serializable;

/** One coupon the user can use on a product (rlt_data item of Ans4UseYhqBean); discount in cents. */
public class UseYhqItemBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String coupon_code_id;
	/**
	 * A separate field from coupon_code_id; both are returned as the server sent them.
	 */
	private String coupon_code_str;
	private String coupon_code_type;
	private String coupon_code_discount;
	private String coupon_expire_date;
	private String product_type;
	private String product_detail_id;
	private String product_detail_name;
	/**
	 * Holds the same kind of status string that Ask4UseYhqBean.setStatus sends as a filter.
	 */
	private String status;

	public String getCoupon_code_id() {
		return coupon_code_id;
	}

	public String getCoupon_code_str() {
		return coupon_code_str;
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

	public String getProduct_type() {
		return product_type;
	}

	public String getProduct_detail_id() {
		return product_detail_id;
	}

	public String getProduct_detail_name() {
		return product_detail_name;
	}

	public String getStatus() {
		return status;
	}
}
