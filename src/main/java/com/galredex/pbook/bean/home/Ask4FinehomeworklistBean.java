/*
 * Request subclass that carries a count and a page_id. Both are boxed Integers, so an unset value
 * is null rather than 0, and unboxing it into an int throws NullPointerException.
 */
package com.galredex.pbook.bean.home;

import com.galredex.pbook.bean.Request;

public class Ask4FinehomeworklistBean extends Request {
	private Integer count;
	private Integer page_id;

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public Integer getPage_id() {
		return page_id;
	}

	public void setPage_id(Integer page_id) {
		this.page_id = page_id;
	}
}
