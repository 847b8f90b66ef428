/*
 * Carries one recommended course entry as text fields: course, period and lesson identifiers,
 * names, descriptions, picture paths, a progress percent, a position, a lock flag, a paper id, a
 * date interval, a show-lesson value and a download flag. Every field is a String with a plain
 * getter and setter, and nothing is parsed or checked. Numeric and flag values therefore keep
 * whatever text was stored.
 */
package com.galredex.pbook.bean.course;

/**
 * 
 *@描述  首页 为你推荐课程model
 *
 */
public class Mylessoncommendinfo {
	/**
	 * Field names are snake_case and reappear in the accessor names, so renaming a field changes
	 * both its reflected name and the names of its getter and setter.
	 */
	private String course_id;
	private String course_name;
	private String period_desc;
	private String commend_desc;
	private String period_id;
	private String period_name;
	private String lesson_id;
	/**
	 * Kept as text rather than a number, so a caller that needs arithmetic must parse it and
	 * handle null or non-numeric values itself.
	 */
	private String percent;
	private String period_pos ;
	/**
	 * Stored as a string, so any lock test is a string comparison done by the caller.
	 */
	private String period_lock;
	private String paper_id;
	private String course_list_pic;
	private String period_date_interval;
	private String lesson_pic;

	private String show_lesson;

	/**
	 * Like the other flags here this is text, and it stays null until its setter runs.
	 */
	private String isdownload;

	public String getCourse_id() {
		return course_id;
	}

	public String getCourse_list_pic() {
		return course_list_pic;
	}

	public String getLesson_pic() {
		return lesson_pic;
	}

	public String getCourse_name() {
		return course_name;
	}

	public String getPeriod_desc() {
		return period_desc;
	}

	public String getCommend_desc() {
		return commend_desc;
	}

	public String getPeriod_id() {
		return period_id;
	}

	public String getPeriod_name() {
		return period_name;
	}

	public String getLesson_id() {
		return lesson_id;
	}

	public String getPercent() {
		return percent;
	}

	public String getPeriod_pos() {
		return period_pos;
	}

	public String getPeriod_lock() {
		return period_lock;
	}

	public String getPaper_id() {
		return paper_id;
	}

	public String getPeriod_date_interval() {
		return period_date_interval;
	}

	public void setShow_lesson(String show_lesson) {
		this.show_lesson = show_lesson;
	}

	public String getShow_lesson() {
		return show_lesson;
	}

	public String getIsdownload() {
		return isdownload;
	}

	public void setCommend_desc(String commend_desc) {
		this.commend_desc = commend_desc;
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

	public void setIsdownload(String isdownload) {
		this.isdownload = isdownload;
	}

	public void setLesson_id(String lesson_id) {
		this.lesson_id = lesson_id;
	}

	public void setLesson_pic(String lesson_pic) {
		this.lesson_pic = lesson_pic;
	}

	public void setPaper_id(String paper_id) {
		this.paper_id = paper_id;
	}

	public void setPercent(String percent) {
		this.percent = percent;
	}

	public void setPeriod_date_interval(String period_date_interval) {
		this.period_date_interval = period_date_interval;
	}

	public void setPeriod_desc(String period_desc) {
		this.period_desc = period_desc;
	}

	public void setPeriod_id(String period_id) {
		this.period_id = period_id;
	}

	public void setPeriod_lock(String period_lock) {
		this.period_lock = period_lock;
	}

	public void setPeriod_name(String period_name) {
		this.period_name = period_name;
	}

	public void setPeriod_pos(String period_pos) {
		this.period_pos = period_pos;
	}
}
