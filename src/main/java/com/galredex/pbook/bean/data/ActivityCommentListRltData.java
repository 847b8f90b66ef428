package com.galredex.pbook.bean.data;

import com.galredex.pbook.bean.ActivityComments;

import java.util.List;

/**
 * rlt_data of the activity comment list reply: one page of comments and the total count.
 */
public class ActivityCommentListRltData {
	private List<ActivityComments> comments;
	private int total;

	public List<ActivityComments> getComments() {
		return comments;
	}

	public int getTotal() {
		return total;
	}
}
