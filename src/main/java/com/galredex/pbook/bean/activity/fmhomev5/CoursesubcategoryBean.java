/*
 * Serializable record for one course subcategory: its courses, category and subcategory codes,
 * subcategory name, a course total and a selection flag.
 */
package com.galredex.pbook.bean.activity.fmhomev5;

import com.galredex.pbook.bean.home.CourseBean;

import java.io.Serializable;
import java.util.List;

public class CoursesubcategoryBean implements Serializable {
	/**
	 * Public field with no accessor, unlike the others; defaults to false.
	 */
	public boolean isSelected;//是否选中
	/**
	 * Null until setCourseList is called.
	 */
	private List<CourseBean> courseList;//课程列表
	private String course_category;//科目类型编码
	private String course_sub_category;//  课程子科目类型编码
	private String course_sub_category_name;//  课程子科目类型名字
	/**
	 * Stored separately from courseList and never computed from its size, so it can differ from
	 * the list's length.
	 */
	private int total;//课程总数量

	private static final long serialVersionUID = 1L;
	public List<CourseBean> getCourseList() {
		return courseList;
	}
	public String getCourse_category() {
		return course_category;
	}
	public String getCourse_sub_category() {
		return course_sub_category;
	}
	public String getCourse_sub_category_name() {
		return course_sub_category_name;
	}
	public int getTotal() {
		return total;
	}
	public void setCourseList(List<CourseBean> courseList) {
		this.courseList = courseList;
	}
	public void setCourse_category(String course_category) {
		this.course_category = course_category;
	}
	public void setCourse_sub_category(String course_sub_category) {
		this.course_sub_category = course_sub_category;
	}
	public void setCourse_sub_category_name(String course_sub_category_name) {
		this.course_sub_category_name = course_sub_category_name;
	}
	public void setTotal(int total) {
		this.total = total;
	}
}
