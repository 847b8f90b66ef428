/*
 * Payload of the child course list response: the items for one page plus the total and the page
 * id, both kept as strings.
 */
package com.galredex.pbook.bean.course.mycourselist2;

import java.util.List;

/** [孩子课程数据-数据bean] <br/> */
public class Mycourselist2RltDataBean {
	private String total;
	private String page_id;
	private List<Mycourselist2ItemBean> list;

	public String getTotal() {
		return total;
	}

	public String getPage_id() {
		return page_id;
	}

	/**
	 * Returns the list as stored, which is null if it was never set.
	 */
	public List<Mycourselist2ItemBean> getList() {
		return list;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public void setPage_id(String page_id) {
		this.page_id = page_id;
	}

	public void setList(List<Mycourselist2ItemBean> list) {
		this.list = list;
	}
}
