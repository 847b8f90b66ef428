/*
 * Holds one page of course listing entries for Ans4WeicourselistBean. The page_id and total are
 * Strings, unlike the int fields of the data-package holders. The list of WeicourseBean entries is
 * null until set.
 */
package com.galredex.pbook.bean.home;

import java.util.List;

public class WeicourselistRltDataBean {

	/**
	 * As Strings, page_id and total need parsing before any page arithmetic, and an unset value is
	 * null, not 0.
	 */
	private String page_id;
	private String total;
	private String wecourse_type_name;
	/**
	 * Has no initializer, and the setter keeps the caller's list reference.
	 */
	private List<WeicourseBean> wecoursebean;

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

	public String getWecourse_type_name() {
		return wecourse_type_name;
	}

	public void setWecourse_type_name(String wecourse_type_name) {
		this.wecourse_type_name = wecourse_type_name;
	}

	public List<WeicourseBean> getWecoursebean() {
		return wecoursebean;
	}

	public void setWecoursebean(List<WeicourseBean> wecoursebean) {
		this.wecoursebean = wecoursebean;
	}

}
