/*
 * Page wrapper in the rlt_data of Ans4RmdCourselistBean, holding a courseList of RmdCourseItemBean
 * with page_id and total.
 */
package com.galredex.pbook.bean.course.scholarship;

import java.util.List;

public class RmdCourseRltDataBean {
	/**
	 * May be null when unset; guard before looping or reading its size.
	 */
	private List<RmdCourseItemBean> courseList;
	/**
	 * Kept as text; parse before comparing, since "10" sorts before "9" as a string.
	 */
	private String page_id, total;

	public List<RmdCourseItemBean> getCourseList() {
		return courseList;
	}

	public String getPage_id() {
		return page_id;
	}

	public String getTotal() {
		return total;
	}

	public void setCourseList(List<RmdCourseItemBean> courseList) {
		this.courseList = courseList;
	}

	public void setPage_id(String page_id) {
		this.page_id = page_id;
	}

	public void setTotal(String total) {
		this.total = total;
	}

}
