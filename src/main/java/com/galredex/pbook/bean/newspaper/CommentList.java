/*
 * Holds one comment on a paper as a list row: author, text, photo, voice, date, admiration count
 * and status, floor and attached model, plus its first replies in commentBean and the paper in
 * paperdetailBean. Every field except empty has a getter and setter, so a screen can update a row
 * in place, for example after loading more replies.
 */
package com.galredex.pbook.bean.newspaper;

import java.io.Serializable;
import java.util.List;

/**
 * A comment on a paper with its first replies (commentBean); commentpage is the reply page loaded so far.
 */
public class CommentList implements Serializable {
	private static final long serialVersionUID = 1L;
	/** True for the placeholder row shown when there are no comments. */
	private boolean empty;
	private String comment_id;
	private String customer_id;
	private String customer_name;
	private String customer_photo;
	private String comment;
	private String comment_photo;
	private String comment_voice;
	private String comment_date;
	/**
	 * Both are text, so raising the count means parsing, adding and writing it back: "7" becomes
	 * "8" through setComment_admiration_count.
	 */
	private String comment_admiration_count;
	private String comment_admiration_status;
	/**
	 * Text, so ordering rows by floor needs parsing: as strings "10" sorts before "9".
	 */
	private String floor;
	private String paper_model_type;
	private String paper_model_resources;
	/**
	 * An int, unlike the string counts above, so it can be compared with commentBean's size
	 * without parsing.
	 */
	private int sub_comment_count;
	/**
	 * Starts at 0 unless set; because it lives on the row object, each comment keeps its own reply
	 * page.
	 */
	private int commentpage;
	/**
	 * Has no default, so it is null until filled; check before reading its size or appending.
	 */
	private List<CommentBean> commentBean;
	/**
	 * Stored by reference; setPaperdetailBean replaces it without copying.
	 */
	private PaperdetailBean paperdetailBean;

	public String getComment_id() {
		return comment_id;
	}

	public void setComment_id(String comment_id) {
		this.comment_id = comment_id;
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

	public String getCustomer_photo() {
		return customer_photo;
	}

	public void setCustomer_photo(String customer_photo) {
		this.customer_photo = customer_photo;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getComment_photo() {
		return comment_photo;
	}

	public void setComment_photo(String comment_photo) {
		this.comment_photo = comment_photo;
	}

	public String getComment_voice() {
		return comment_voice;
	}

	public void setComment_voice(String comment_voice) {
		this.comment_voice = comment_voice;
	}

	public String getComment_date() {
		return comment_date;
	}

	public void setComment_date(String comment_date) {
		this.comment_date = comment_date;
	}

	public String getComment_admiration_count() {
		return comment_admiration_count;
	}

	public void setComment_admiration_count(String comment_admiration_count) {
		this.comment_admiration_count = comment_admiration_count;
	}

	public String getComment_admiration_status() {
		return comment_admiration_status;
	}

	public void setComment_admiration_status(String comment_admiration_status) {
		this.comment_admiration_status = comment_admiration_status;
	}

	public String getFloor() {
		return floor;
	}

	public void setFloor(String floor) {
		this.floor = floor;
	}

	public String getPaper_model_type() {
		return paper_model_type;
	}

	public void setPaper_model_type(String paper_model_type) {
		this.paper_model_type = paper_model_type;
	}

	public String getPaper_model_resources() {
		return paper_model_resources;
	}

	public void setPaper_model_resources(String paper_model_resources) {
		this.paper_model_resources = paper_model_resources;
	}

	public int getSub_comment_count() {
		return sub_comment_count;
	}

	public void setSub_comment_count(int sub_comment_count) {
		this.sub_comment_count = sub_comment_count;
	}

	public int getCommentpage() {
		return commentpage;
	}

	public void setCommentpage(int commentpage) {
		this.commentpage = commentpage;
	}

	public List<CommentBean> getCommentBean() {
		return commentBean;
	}

	public void setCommentBean(List<CommentBean> commentBean) {
		this.commentBean = commentBean;
	}

	public PaperdetailBean getPaperdetailBean() {
		return paperdetailBean;
	}

	public void setPaperdetailBean(PaperdetailBean paperdetailBean) {
		this.paperdetailBean = paperdetailBean;
	}

	/**
	 * empty is the only field with a getter and no setter in this class.
	 */
	public boolean isEmpty() {
		return empty;
	}
}
