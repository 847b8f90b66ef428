/*
 * Carries a customer's default_takesite and default_subtakesite values together with a child name
 * and the customer's phone and id, each held as a string and passed through unchecked accessors.
 */
package com.galredex.pbook.bean.request;

import com.galredex.pbook.bean.Request;

public class DefaultsiteRequest  extends Request{
	private String default_takesite;
	private String customer_phone;
	private String customer_id;
	/**
	 * default_subtakesite is independent of default_takesite here; nothing ties or checks one
	 * against the other.
	 */
	private String default_subtakesite;
	private String child_name;

	public void setDefault_takesite(String default_takesite) {
		this.default_takesite = default_takesite;
	}

	public String getDefault_takesite() {
		return default_takesite;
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

	public String getDefault_subtakesite() {
		return default_subtakesite;
	}

	public void setDefault_subtakesite(String default_subtakesite) {
		this.default_subtakesite = default_subtakesite;
	}

	public String getChild_name() {
		return child_name;
	}

	public void setChild_name(String child_name) {
		this.child_name = child_name;
	}

}
