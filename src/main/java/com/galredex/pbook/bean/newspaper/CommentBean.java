/*
 * Holds one reply under a paper comment: its id, author id and name, text and voice, each a String
 * with a getter and setter. CommentList keeps a list of these as a comment's first replies.
 */
package com.galredex.pbook.bean.newspaper;

import java.io.Serializable;

/**
 * A reply under a paper comment.
 */
public class CommentBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String comment_id;
	private String customer_id;
	private String customer_name;
	private String comment;
	/**
	 * Independent of comment, so a reply may carry text, voice, both or neither; nothing here
	 * requires either one.
	 */
	private String comment_voice;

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

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getComment_voice() {
		return comment_voice;
	}

	public void setComment_voice(String comment_voice) {
		this.comment_voice = comment_voice;
	}
}
