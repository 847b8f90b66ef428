/*
 * Carries the user and the lend ids whose return date is to be extended. Its three fields have
 * setters and no getters.
 */
package com.galredex.pbook.bean.request;

import com.galredex.pbook.bean.Request;
import java.util.List;

/**
 * Request to extend the return date of the given lends.
 */
public class OrderDelayRequest extends Request {

	private String customer_id;
	private String customer_phone;
	private List<String> lend_ids;

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}

	public void setLend_ids(List<String> lend_ids) {
		this.lend_ids = lend_ids;
	}
}
