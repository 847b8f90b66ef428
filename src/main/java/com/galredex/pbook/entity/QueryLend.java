/*
 * Paged container for lending management: three LibraryInformation lists for lent, bag and stored
 * entries, plus a page id and a total record count, all set and read through plain accessors.
 */
package com.galredex.pbook.entity;

import java.util.List;

/**
 * 借阅管理的总体列表
 */
public class QueryLend {
	private List<LibraryInformation> lends;// 借着的
	private String page_id;
	private List<LibraryInformation> bags;
	private List<LibraryInformation> stores;
	/**
	 * The total is text, and nothing in this class ties it to the list sizes, so a page can hold
	 * fewer entries than the total reports.
	 */
	private String total;//总记录数	

	public List<LibraryInformation> getLends() {
		return lends;
	}

	public void setLends(List<LibraryInformation> lends) {
		this.lends = lends;
	}

	public String getPage_id() {
		return page_id;
	}

	public void setPage_id(String page_id) {
		this.page_id = page_id;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}


	public List<LibraryInformation> getBags() {
		return bags;
	}

	public void setBags(List<LibraryInformation> bags) {
		this.bags = bags;
	}

	public List<LibraryInformation> getStores() {
		return stores;
	}

	public void setStores(List<LibraryInformation> stores) {
		this.stores = stores;
	}

}
