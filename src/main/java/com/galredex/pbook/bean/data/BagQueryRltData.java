package com.galredex.pbook.bean.data;

import com.galredex.pbook.bean.Bags;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one page of bag results: a total, a page number, and a list of Bags that starts empty
 * instead of null until setBags replaces it with the caller's list. Both ints default to 0.
 */
public class BagQueryRltData {
	private int total;
	private List<Bags> bags = new ArrayList<Bags>(5);
	private int page_id;

	public void setTotal(int total) {
		this.total = total;
	}

	public int getTotal() {
		return total;
	}

	public void setPage_id(int page_id) {
		this.page_id = page_id;
	}

	public int getPage_id() {
		return page_id;
	}

	public void setBags(List<Bags> bags) {
		this.bags = bags;
	}

	public List<Bags> getBags() {
		return bags;
	}

}
