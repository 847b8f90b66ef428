package com.galredex.pbook.bean.request;

import com.galredex.pbook.bean.Request;

/**
 * Request on one lend of a book bag (cancel it, confirm it): the user and the lend id.
 */
public class OrderLendRequest extends Request {

	private String customer_id;
	private String customer_phone;
	private String lend_id;

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}

	public void setLend_id(String lend_id) {
		this.lend_id = lend_id;
	}
}
