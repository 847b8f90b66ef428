package com.galredex.pbook.bean.data;

import java.io.Serializable;

/**
 * rlt_data of the book comment list reply (CommentListRespons).
 */
public class CommentsRltData implements Serializable {
	private static final long serialVersionUID = 1L;
}
