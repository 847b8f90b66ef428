/*
 * Carries the id of the comment being acted on, the parent id when it is a reply, and a type
 * string, as three private strings behind getters and setters. It is Serializable, so it can be
 * passed whole.
 */
package com.galredex.pbook.bean.newspaper;

import java.io.Serializable;

/**
 * The comment a delete or reply acts on; parent_comment_id is set for a reply.
 */
public class Papercmt implements Serializable {
	private static final long serialVersionUID = 1L;
	private String comment_id;
	private String parent_comment_id;
	private String cmtType;

	public String getComment_id() {
		return comment_id;
	}

	public void setComment_id(String comment_id) {
		this.comment_id = comment_id;
	}

	public String getParent_comment_id() {
		return parent_comment_id;
	}

	public void setParent_comment_id(String parent_comment_id) {
		this.parent_comment_id = parent_comment_id;
	}

	public String getCmtType() {
		return cmtType;
	}

	public void setCmtType(String cmtType) {
		this.cmtType = cmtType;
	}
}
