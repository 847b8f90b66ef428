package com.galredex.pbook.bean.request;

import com.galredex.pbook.bean.Request;

import java.util.List;

/**
 * Request of adding bags to or removing them from the user's collection: the user and the bag ids.
 */
public class BagCollectionRequest extends Request {
	private String customer_id;
	private String customer_phone;
	private List<String> baginfo_ids;

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}

	public void setBaginfo_ids(List<String> baginfo_ids) {
		this.baginfo_ids = baginfo_ids;
	}
}
