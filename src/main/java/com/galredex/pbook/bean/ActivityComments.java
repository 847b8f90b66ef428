/*
 * Holds one activity comment as read from reply JSON: the writer's name and photo, the date and
 * the text. With no setters, the fields are filled only by deserialization.
 */
package com.galredex.pbook.bean;

import java.io.Serializable;

/**
 * A comment on an activity, shown in the activity details (ActivityCommentAdapter).
 */
public class ActivityComments implements Serializable {
	private static final long serialVersionUID = 1L;
	private String customer_photo;
	private String customer_name;
	/**
	 * The date stays the text the server sent; nothing here parses it.
	 */
	private String comment_date;
	private String comment;

	public String getCustomer_photo() {
		return customer_photo;
	}

	public String getCustomer_name() {
		return customer_name;
	}

	public String getComment_date() {
		return comment_date;
	}

	public String getComment() {
		return comment;
	}
}
