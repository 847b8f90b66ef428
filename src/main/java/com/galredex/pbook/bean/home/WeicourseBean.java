/*
 * Describes one entry in a course listing: id, type, title, list picture, author, publish date,
 * review count, status and paper_id. WeicourselistRltDataBean holds a list of these. Every field
 * is a String with a plain getter and setter and no validation, so dates and counts go in and come
 * out unparsed. Any field left unset reads as null.
 */
package com.galredex.pbook.bean.home;

public class WeicourseBean {
	private String wecourse_id;
	private String wecourse_type;
	private String wecourse_title;
	private String wecourse_list_pic;
	private String wecourse_author;
	/**
	 * Kept as text, so nothing here parses the date or checks its format.
	 */
	private String wecourse_publish_date;
	/**
	 * A count held as a String, so it must be parsed before any arithmetic or numeric sorting.
	 */
	private String wecourse_review_times;
	private String wecourse_status;
	/**
	 * Set and read on its own, so nothing here ties its value to wecourse_id.
	 */
	private String paper_id;

	public String getPaper_id() {
		return paper_id;
	}

	public void setPaper_id(String paper_id) {
		this.paper_id = paper_id;
	}

	public String getWecourse_author() {
		return wecourse_author;
	}

	public void setWecourse_author(String wecourse_author) {
		this.wecourse_author = wecourse_author;
	}

	public String getWecourse_id() {
		return wecourse_id;
	}

	public void setWecourse_id(String wecourse_id) {
		this.wecourse_id = wecourse_id;
	}

	public String getWecourse_list_pic() {
		return wecourse_list_pic;
	}

	public void setWecourse_list_pic(String wecourse_list_pic) {
		this.wecourse_list_pic = wecourse_list_pic;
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

	public String getWecourse_status() {
		return wecourse_status;
	}

	public void setWecourse_status(String wecourse_status) {
		this.wecourse_status = wecourse_status;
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
