/*
 * Carries the full detail of one course entry for Ans4WeicouredetailsBean: its own descriptive
 * fields (id, type, detail picture, title, author, author photo, publish date, review count), the
 * course_ fields (name, age range, price description, id, list picture), and an ordered list of
 * WeicoursedetailsBean modules. All scalar fields are Strings with no checks. modelbean starts
 * null rather than empty, so a reader must handle a null list before iterating over it.
 */
package com.galredex.pbook.bean.home;

import java.util.List;

public class WeicoursedetailsRltDataBean {
	private String wecourse_id;

	private String wecourse_type;

	private String wecourse_detail_pic;

	private String wecourse_title;

	private String wecourse_author;

	private String wecourse_publish_date;

	private String wecourse_review_times;

	private String wecourse_author_photo;

	private String course_name;

	/**
	 * One String rather than the separate low and high fields of BaginfoRltData, so any split into
	 * bounds is up to the caller.
	 */
	private String course_age_range;

	/**
	 * A price description as text, not a number, so it cannot be summed or compared without
	 * parsing.
	 */
	private String course_price_desc;

	/**
	 * Stored apart from wecourse_id, and nothing here keeps the two consistent.
	 */
	private String course_id;

	private String course_list_pic;

	/**
	 * Unlike the list holders in the data package, this list has no initializer and stays null
	 * until setModelbean runs. The setter stores the caller's list reference, so later changes to
	 * that list show through this object.
	 */
	private List<WeicoursedetailsBean> modelbean;

	public List<WeicoursedetailsBean> getModelbean() {
		return modelbean;
	}

	public void setModelbean(List<WeicoursedetailsBean> modelbean) {
		this.modelbean = modelbean;
	}

	public String getCourse_age_range() {
		return course_age_range;
	}

	public void setCourse_age_range(String course_age_range) {
		this.course_age_range = course_age_range;
	}

	public String getCourse_id() {
		return course_id;
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}

	public String getCourse_list_pic() {
		return course_list_pic;
	}

	public void setCourse_list_pic(String course_list_pic) {
		this.course_list_pic = course_list_pic;
	}

	public String getCourse_name() {
		return course_name;
	}

	public void setCourse_name(String course_name) {
		this.course_name = course_name;
	}

	public String getCourse_price_desc() {
		return course_price_desc;
	}

	public void setCourse_price_desc(String course_price_desc) {
		this.course_price_desc = course_price_desc;
	}

	public String getWecourse_author() {
		return wecourse_author;
	}

	public void setWecourse_author(String wecourse_author) {
		this.wecourse_author = wecourse_author;
	}

	public String getWecourse_author_photo() {
		return wecourse_author_photo;
	}

	public void setWecourse_author_photo(String wecourse_author_photo) {
		this.wecourse_author_photo = wecourse_author_photo;
	}

	public String getWecourse_detail_pic() {
		return wecourse_detail_pic;
	}

	public void setWecourse_detail_pic(String wecourse_detail_pic) {
		this.wecourse_detail_pic = wecourse_detail_pic;
	}

	public String getWecourse_id() {
		return wecourse_id;
	}

	public void setWecourse_id(String wecourse_id) {
		this.wecourse_id = wecourse_id;
	}

	public String getWecourse_publish_date() {
		return wecourse_publish_date;
	}

	public void setWecourse_publish_date(String wecourse_publish_date) {
		this.wecourse_publish_date = wecourse_publish_date;
	}

	public String getWecourse_review_times() {
		return wecourse_review_times;
	}

	public void setWecourse_review_times(String wecourse_review_times) {
		this.wecourse_review_times = wecourse_review_times;
	}

	public String getWecourse_title() {
		return wecourse_title;
	}

	public void setWecourse_title(String wecourse_title) {
		this.wecourse_title = wecourse_title;
	}

	public String getWecourse_type() {
		return wecourse_type;
	}

	public void setWecourse_type(String wecourse_type) {
		this.wecourse_type = wecourse_type;
	}

}
