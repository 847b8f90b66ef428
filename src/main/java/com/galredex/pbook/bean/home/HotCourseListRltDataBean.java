/*
 * Payload of the hot course list answer: one page of CourseBean entries, the subcategory list,
 * page id, total and course_look_url, with plain accessors and no checks.
 */
package com.galredex.pbook.bean.home;

import com.galredex.pbook.bean.activity.fmhomev5.CoursesubcategoryBean;

import java.util.List;

public class HotCourseListRltDataBean {
	private List<CoursesubcategoryBean> coursesubcategorylist;
	/**
	 * Kept as a string, so callers must parse it to use it as a number.
	 */
	private String total;
	private String course_look_url;
	private String page_id;
	private List<CourseBean> courseList;

	public List<CourseBean> getCourseList() {
		// Returns the stored list object itself, so changes through it alter this bean.
		return courseList;
	}

	public String getCourse_look_url() {
		return course_look_url;
	}

	public List<CoursesubcategoryBean> getCoursesubcategorylist() {
		return coursesubcategorylist;
	}

	public String getPage_id() {
		return page_id;
	}

	public String getTotal() {
		return total;
	}

	public void setCourseList(List<CourseBean> courseList) {
		this.courseList = courseList;
	}

	public void setCourse_look_url(String course_look_url) {
		this.course_look_url = course_look_url;
	}

	public void setCoursesubcategorylist(
			List<CoursesubcategoryBean> coursesubcategorylist) {
		this.coursesubcategorylist = coursesubcategorylist;
	}

	public void setPage_id(String page_id) {
		this.page_id = page_id;
	}

	public void setTotal(String total) {
		this.total = total;
	}

}
