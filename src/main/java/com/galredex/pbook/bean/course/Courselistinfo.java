package com.galredex.pbook.bean.course;

import java.io.Serializable;

/**
 * One course of a course list (rlt_data.courseList item): name, picture, price text, age range, and the user's order of it.
 */
public class Courselistinfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String course_id;
	private String course_name;
	private String course_list_pic;
	private String course_price_desc;
	private String course_age_range;
	private String course_begin;
	private String course_order_status;
	private String order_id;

	public String getCourse_id() {
		return course_id;
	}

	public String getCourse_name() {
		return course_name;
	}

	public String getCourse_list_pic() {
		return course_list_pic;
	}

	public String getCourse_price_desc() {
		return course_price_desc;
	}

	public String getCourse_age_range() {
		return course_age_range;
	}

	public String getCourse_begin() {
		return course_begin;
	}

	public String getCourse_order_status() {
		return course_order_status;
	}

	public String getOrder_id() {
		return order_id;
	}
}
