package com.galredex.pbook.bean.request;

import com.galredex.pbook.bean.Request;

/**
 * Request of "lock/unlocksubmit.json": the user and the ids of the bills to unfreeze, joined with
 * commas.
 */
public class UnlockSubmitRequestModel extends Request {
	private String customer_id;
	private String customer_phone;
	private String page_id;
	private String count;
	private String couponbill_ids;

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}

	public void setPage_id(String page_id) {
		this.page_id = page_id;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setCouponbill_ids(String couponbill_ids) {
		this.couponbill_ids = couponbill_ids;
	}
}
