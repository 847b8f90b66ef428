/*
 * Holds one page of paper comments: the comments, their total and the page id.
 */
package com.galredex.pbook.bean.data;

import com.galredex.pbook.bean.newspaper.CommentList;
import java.io.Serializable;
import java.util.List;

/**
 * rlt_data of the paper comment list.
 */
public class PapercommentRltData implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * page_id is text while total is an int, and only page_id lacks a setter, so callers can
	 * replace the list and the total but not the page.
	 */
	private String page_id;
	private int total;
	private List<CommentList> commentList;

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List<CommentList> getCommentList() {
		return commentList;
	}

	public void setCommentList(List<CommentList> commentList) {
		this.commentList = commentList;
	}

	public String getPage_id() {
		return page_id;
	}
}
