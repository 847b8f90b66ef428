/*
 * Comment-list query for a Request with preset values: bag id "3", page 1 and 12 per page, each
 * replaceable through its setter.
 */
package com.galredex.pbook.bean.request;

import com.galredex.pbook.bean.Request;

public class CommentListRequest extends Request{
	private String baginfo_id = "3";
	private int page_id = 1;
	private int count = 12;

	public String getBaginfo_id() {
		return baginfo_id;
	}
	public void setBaginfo_id(String baginfo_id) {
		this.baginfo_id = baginfo_id;
	}
	public int getPage_id() {
		return page_id;
	}
	public void setPage_id(int page_id) {
		this.page_id = page_id;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
}
