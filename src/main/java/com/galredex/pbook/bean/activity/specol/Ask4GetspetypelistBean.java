/*
 * Holds the fields of the specol paper-type list request. It has setters only, and Gson serializes
 * the private fields directly, so no getters are needed for them to be sent.
 */
package com.galredex.pbook.bean.activity.specol;

import com.galredex.pbook.bean.Request;

/**
 * Request of /specol/getspetypelist.json.
 */
public class Ask4GetspetypelistBean extends Request {

	private String customer_id;
	private String specol_id;
	/**
	 * Text flag, sent as given. Unset means null.
	 */
	private String is_trial;

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setSpecol_id(String specol_id) {
		this.specol_id = specol_id;
	}

	public void setIs_trial(String is_trial) {
		this.is_trial = is_trial;
	}
}
