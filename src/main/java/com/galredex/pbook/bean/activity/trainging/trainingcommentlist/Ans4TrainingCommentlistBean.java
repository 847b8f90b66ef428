package com.galredex.pbook.bean.activity.trainging.trainingcommentlist;

import com.galredex.pbook.bean.Response;

/** Reply of the comment list of a task hand-in. */
public class Ans4TrainingCommentlistBean extends Response {

	private TrainingCommentListRltDataBean rlt_data;

	public TrainingCommentListRltDataBean getRlt_data() {
		return rlt_data;
	}
}
