/*
 * Holds bag search parameters for a Request subclass: type, name, label and book-name filters plus
 * paging and an ordering code, each exposed through an unchecked getter and setter.
 */
package com.galredex.pbook.bean.request;

import com.galredex.pbook.bean.Request;

public class BagQueryRequest extends Request{
	private String baginfo_type;
	private int count;
	private String book_name;
	private String baginfo_name;
	private int page_id;
	/**
	 * order_by, count and page_id are ints that read as 0 until set.
	 */
	private int order_by;

	public void setBaginfo_label(String baginfo_label) {
		this.baginfo_label = baginfo_label;
	}

	public String getBaginfo_label() {
		return baginfo_label;
	}

	/**
	 * baginfo_label is declared after its accessors; its position in the source has no effect on
	 * how they read or write it.
	 */
	private String baginfo_label;

	public void setCount(int count) {
		this.count = count;
	}

	public int getCount() {
		return count;
	}

	public void setBook_name(String book_name) {
		this.book_name = book_name;
	}

	public String getBook_name() {
		return book_name;
	}

	public void setBaginfo_name(String baginfo_name) {
		this.baginfo_name = baginfo_name;
	}

	public String getBaginfo_name() {
		return baginfo_name;
	}

	public void setPage_id(int page_id) {
		this.page_id = page_id;
	}

	public int getPage_id() {
		return page_id;
	}

	public void setOrder_by(int order_by) {
		this.order_by = order_by;
	}

	public int getOrder_by() {
		return order_by;
	}

	public void setBaginfo_type(String baginfo_type) {
		this.baginfo_type = baginfo_type;
	}

	public String getBaginfo_type() {
		return baginfo_type;
	}
}
