/*
 * One entry in the courseList of RmdCourseRltDataBean. It holds fifteen string fields, each with a
 * plain getter and setter and no checks, so a field that was never set reads back as null.
 */
package com.galredex.pbook.bean.course.scholarship;

public class RmdCourseItemBean {
	/**
	 * Counts, fees, prices and statuses are all kept as text; parse them before comparing or
	 * summing.
	 */
	private String course_age_range, course_comment_count, course_desc,
			course_detail_pic, course_id, course_list_pic, course_name,
			course_order_count, course_order_status, course_price_desc,
			course_recommend_pic, course_status, recommend_fee,
			scholarship_fee, show_lesson;

	public String getCourse_age_range() {
		return course_age_range;
	}

	public String getCourse_comment_count() {
		return course_comment_count;
	}

	public String getCourse_desc() {
		return course_desc;
	}

	public String getCourse_detail_pic() {
		return course_detail_pic;
	}

	public String getCourse_id() {
		return course_id;
	}

	public String getCourse_list_pic() {
		return course_list_pic;
	}

	public String getCourse_name() {
		return course_name;
	}

	/**
	 * Integer.parseInt on this text throws NumberFormatException when it is null, empty or has a
	 * decimal point, so check it first.
	 */
	public String getCourse_order_count() {
		return course_order_count;
	}

	/**
	 * A status string; compare it with equals, since == tests identity and fails for equal text
	 * built separately.
	 */
	public String getCourse_order_status() {
		return course_order_status;
	}

	public String getCourse_price_desc() {
		return course_price_desc;
	}

	public String getCourse_recommend_pic() {
		return course_recommend_pic;
	}

	/**
	 * Same rule as the order status: compare with equals, and allow for null when the field was
	 * never set.
	 */
	public String getCourse_status() {
		return course_status;
	}

	/**
	 * Fee kept as text; parsing with BigDecimal keeps its exact digits, whereas double can turn
	 * "0.1" plus "0.2" into 0.30000000000000004.
	 */
	public String getRecommend_fee() {
		return recommend_fee;
	}

	/**
	 * Same as recommend_fee: a text amount that needs parsing before any sum.
	 */
	public String getScholarship_fee() {
		return scholarship_fee;
	}

	public String getShow_lesson() {
		return show_lesson;
	}

	public void setCourse_age_range(String course_age_range) {
		this.course_age_range = course_age_range;
	}

	public void setCourse_comment_count(String course_comment_count) {
		this.course_comment_count = course_comment_count;
	}

	public void setCourse_desc(String course_desc) {
		this.course_desc = course_desc;
	}

	public void setCourse_detail_pic(String course_detail_pic) {
		this.course_detail_pic = course_detail_pic;
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}

	public void setCourse_list_pic(String course_list_pic) {
		this.course_list_pic = course_list_pic;
	}

	public void setCourse_name(String course_name) {
		this.course_name = course_name;
	}

	public void setCourse_order_count(String course_order_count) {
		this.course_order_count = course_order_count;
	}

	public void setCourse_order_status(String course_order_status) {
		this.course_order_status = course_order_status;
	}

	public void setCourse_price_desc(String course_price_desc) {
		this.course_price_desc = course_price_desc;
	}

	public void setCourse_recommend_pic(String course_recommend_pic) {
		this.course_recommend_pic = course_recommend_pic;
	}

	public void setCourse_status(String course_status) {
		this.course_status = course_status;
	}

	public void setRecommend_fee(String recommend_fee) {
		this.recommend_fee = recommend_fee;
	}

	public void setScholarship_fee(String scholarship_fee) {
		this.scholarship_fee = scholarship_fee;
	}

	public void setShow_lesson(String show_lesson) {
		this.show_lesson = show_lesson;
	}

}
