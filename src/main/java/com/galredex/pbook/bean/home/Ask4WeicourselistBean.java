/*
 * Carries who asks and which page of courses for the course-list request, with no constructor of
 * its own.
 */
package com.galredex.pbook.bean.home;

import com.galredex.pbook.bean.Request;

/** Request of "/wecourse/wecourselist.json": who asks, and which page of how many courses. */
public class Ask4WeicourselistBean extends Request {
	private String customer_id;
	private String customer_phone;
	/**
	 * Boxed Integers, so these stay null until set, unlike the int fields of Ask4mycreditBean,
	 * which start at 0.
	 */
	private Integer count;
	private Integer page_id;

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public void setPage_id(Integer page_id) {
		this.page_id = page_id;
	}
}
