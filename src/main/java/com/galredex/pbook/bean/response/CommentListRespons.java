/*
 * Carries a comment list result as a CommentsRltData payload in rlt_data, through one plain getter
 * and setter.
 */
package com.galredex.pbook.bean.response;

import com.galredex.pbook.bean.Response;
import com.galredex.pbook.bean.data.CommentsRltData;

/**
 * 查看评论返回Bean
 */
public class CommentListRespons extends Response {
	private CommentsRltData rlt_data;	
	public CommentsRltData getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(CommentsRltData rlt_data) {
		this.rlt_data = rlt_data;
	}

}
