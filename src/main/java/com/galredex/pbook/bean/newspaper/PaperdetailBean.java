/*
 * Holds one paper's header and the ordered list of its page modules. All header fields are private
 * strings, counts and statuses included, and none is parsed or checked here. The bean and its
 * Modelbean entries are Serializable, so a filled detail can be passed whole, provided the List
 * implementation stored in modelbean is itself serializable.
 */
package com.galredex.pbook.bean.newspaper;

import java.io.Serializable;
import java.util.List;

/**
 * One paper's details: the header fields and its modules.
 */
public class PaperdetailBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String paper_id;
	private String paper_title;
	private String paper_author;
	private String paper_author_photo;
	private String paper_detail_pic;
	private String paper_style;
	private String paper_publish_date;
	/**
	 * Counts are kept as strings; callers that need numbers must parse them and handle empty or
	 * non-numeric text themselves.
	 */
	private String paper_review_times;
	private String paper_comment_count;
	private String paper_admiration_count;
	/**
	 * Status values stay as the server's strings; this class gives them no meaning.
	 */
	private String paper_admiration_status;
	private String paper_store_status;
	private String paper_share_url;
	/**
	 * Null until setModelbean is called; an empty list and a missing list are different states to
	 * callers.
	 */
	private List<Modelbean> modelbean;

	public String getPaper_id() {
		return paper_id;
	}

	public void setPaper_id(String paper_id) {
		this.paper_id = paper_id;
	}

	public String getPaper_title() {
		return paper_title;
	}

	public void setPaper_title(String paper_title) {
		this.paper_title = paper_title;
	}

	public String getPaper_author() {
		return paper_author;
	}

	public void setPaper_author(String paper_author) {
		this.paper_author = paper_author;
	}

	public String getPaper_author_photo() {
		return paper_author_photo;
	}

	public void setPaper_author_photo(String paper_author_photo) {
		this.paper_author_photo = paper_author_photo;
	}

	public String getPaper_detail_pic() {
		return paper_detail_pic;
	}

	public void setPaper_detail_pic(String paper_detail_pic) {
		this.paper_detail_pic = paper_detail_pic;
	}

	public String getPaper_style() {
		return paper_style;
	}

	public void setPaper_style(String paper_style) {
		this.paper_style = paper_style;
	}

	public String getPaper_publish_date() {
		return paper_publish_date;
	}

	public void setPaper_publish_date(String paper_publish_date) {
		this.paper_publish_date = paper_publish_date;
	}

	public String getPaper_review_times() {
		return paper_review_times;
	}

	public void setPaper_review_times(String paper_review_times) {
		this.paper_review_times = paper_review_times;
	}

	public String getPaper_comment_count() {
		return paper_comment_count;
	}

	public void setPaper_comment_count(String paper_comment_count) {
		this.paper_comment_count = paper_comment_count;
	}

	public String getPaper_admiration_count() {
		return paper_admiration_count;
	}

	public void setPaper_admiration_count(String paper_admiration_count) {
		this.paper_admiration_count = paper_admiration_count;
	}

	public String getPaper_admiration_status() {
		return paper_admiration_status;
	}

	public void setPaper_admiration_status(String paper_admiration_status) {
		this.paper_admiration_status = paper_admiration_status;
	}

	public String getPaper_store_status() {
		return paper_store_status;
	}

	public void setPaper_store_status(String paper_store_status) {
		this.paper_store_status = paper_store_status;
	}

	public String getPaper_share_url() {
		return paper_share_url;
	}

	public void setPaper_share_url(String paper_share_url) {
		this.paper_share_url = paper_share_url;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made through it change this bean.
	 */
	public List<Modelbean> getModelbean() {
		return modelbean;
	}

	/**
	 * Stores the caller's list reference; later changes to that list show through this bean.
	 */
	public void setModelbean(List<Modelbean> modelbean) {
		this.modelbean = modelbean;
	}
}
