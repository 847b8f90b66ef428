/*
 * Read-only holder for one comment: the comment id, the writer's id, name and photo, the text, a
 * voice field and the date. All are strings with getters only, so they stay null unless a parser
 * fills them.
 */
package com.galredex.pbook.bean.activity.trainging.trainingcommentlist;

/**
 * One comment: its id, the user who wrote it, the text or voice, the date.
 */
public class TrainingCommentListItemBean {

	private String comment_id;
	private String customer_id;
	private String customer_name;
	private String customer_photo;
	private String comment;
	/**
	 * Kept apart from comment, so one entry can carry text, voice or both.
	 */
	private String comment_voice;
	private String comment_date;

	public String getComment_id() {
		return comment_id;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public String getCustomer_name() {
		return customer_name;
	}

	public String getCustomer_photo() {
		return customer_photo;
	}

	public String getComment() {
		return comment;
	}

	public String getComment_voice() {
		return comment_voice;
	}

	public String getComment_date() {
		return comment_date;
	}
}
