/*
 * Holds one page of Sites results with a total and a page number. The list starts empty with a
 * capacity hint of 5, and both ints read 0 until set.
 */
package com.galredex.pbook.bean.data;

import com.galredex.pbook.bean.Sites;

import java.util.ArrayList;
import java.util.List;

public class SitequeryRltData {
	private int total;
	private List<Sites> sites = new ArrayList<Sites>(5);

	private int page_id;
	
	public void setTotal(int total) {
		this.total = total;
	}

	public int getTotal() {
		return total;
	}

	public void setSites(List<Sites> sites) {
		this.sites = sites;
	}

	public List<Sites> getSites() {
		return sites;
	}

	public void setPage_id(int page_id) {
		this.page_id = page_id;
	}

	public int getPage_id() {
		return page_id;
	}

}
