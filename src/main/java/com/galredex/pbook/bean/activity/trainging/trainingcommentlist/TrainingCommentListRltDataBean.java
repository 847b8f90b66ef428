package com.galredex.pbook.bean.activity.trainging.trainingcommentlist;

import java.util.List;

/**
 * One page of comments and the number of pages.
 */
public class TrainingCommentListRltDataBean {

	private String total;
	private List<TrainingCommentListItemBean> commentList;

	public String getTotal() {
		return total;
	}

	public List<TrainingCommentListItemBean> getCommentList() {
		return commentList;
	}
}
