/*
 * Identifies one bag for a Request together with the customer's phone and id, built either empty
 * and filled by setters or in a single constructor call.
 */
package com.galredex.pbook.bean.request;

import com.galredex.pbook.bean.Request;

public class BaginfoRequest extends Request {
	private String customer_phone;

	private int baginfo_id;
	private String customer_id;

	public BaginfoRequest() {
	}

	/**
	 * Arguments come in the order bag id, phone, customer id, which differs from the field order
	 * above.
	 */
	public BaginfoRequest(int baginfo_id, String customer_phone,
			String customer_id) {
		this.baginfo_id = baginfo_id;
		this.customer_phone = customer_phone;
		this.customer_id = customer_id;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}

	public String getCustomer_phone() {
		return customer_phone;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public String getCustomer_id() {
		return customer_id;
	}


	public void setBaginfo_id(int baginfo_id) {
		this.baginfo_id = baginfo_id;
	}

	public int getBaginfo_id() {
		return baginfo_id;
	}

}
