/*
 * Holds one comment as strings: its id, a bag id, the customer's id, name and photo, the comment
 * text, a status and a date, each with a plain getter and setter.
 */
package com.galredex.pbook.bean;

public class Comment {

	/**
	 * Every field except customer_photo starts with a preset sample value. A new Comment therefore
	 * already reads as filled in, and only customer_photo is null until set.
	 */
	private String comment_id = "44";
	private String baginfo_id = "341";
	private String customer_id = "12";
	private String customer_name = "小超人";
	private String comment = "小朋友非常喜欢";
	private String comment_status = "1";
	/**
	 * The preset date is a plain string; nothing parses or checks it.
	 */
	private String comment_date = "2015-06-03 12:11:11";
	private String customer_photo;

	public String getComment_id() {
		return comment_id;
	}

	public void setComment_id(String comment_id) {
		this.comment_id = comment_id;
	}

	public String getBaginfo_id() {
		return baginfo_id;
	}

	public void setBaginfo_id(String baginfo_id) {
		this.baginfo_id = baginfo_id;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public String getCustomer_name() {
		return customer_name;
	}

	public void setCustomer_name(String customer_name) {
		this.customer_name = customer_name;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getComment_status() {
		return comment_status;
	}

	public void setComment_status(String comment_status) {
		this.comment_status = comment_status;
	}

	public String getComment_date() {
		return comment_date;
	}

	public void setComment_date(String comment_date) {
		this.comment_date = comment_date;
	}

	public String getCustomer_photo() {
		return customer_photo;
	}

	public void setCustomer_photo(String customer_photo) {
		this.customer_photo = customer_photo;
	}
}
