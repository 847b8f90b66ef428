/*
 * Holds one page request of a specol list: who is asking, which page, and how many per page.
 */
package com.galredex.pbook.bean.activity.specol;

import com.galredex.pbook.bean.Request;

/**
 * Request of /specol/specollist.json and /specol/myspecollist.json: one page of specols.
 */
public class Ask4SpecollistBean extends Request {

	private String customer_id;
	/**
	 * Both ints default to 0 when never set. That 0 is then sent as the page and the count.
	 */
	private int page_id;
	private int count;

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setPage_id(int page_id) {
		this.page_id = page_id;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
