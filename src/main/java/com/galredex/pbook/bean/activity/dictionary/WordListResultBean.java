/*
 * Reply to WordListRequestBean; rlt_data is a single WordListBean rather than a list, and it is
 * null until the response sets it.
 */
package com.galredex.pbook.bean.activity.dictionary;

import com.galredex.pbook.bean.Response;

public class WordListResultBean extends Response{

	private WordListBean rlt_data;

	public WordListBean getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(WordListBean rlt_data) {
		this.rlt_data = rlt_data;
	}
	
	
	
}
