/*
 * Reply to TodayLearnWordRequestBean; rlt_data is typed as ArrayList rather than List and is null
 * until the response sets it.
 */
package com.galredex.pbook.bean.activity.dictionary;

import com.galredex.pbook.bean.Response;

import java.util.ArrayList;

public class TodayLearnWordResultBean extends Response{

	private ArrayList<TodayLearnWordBean> rlt_data;

	public ArrayList<TodayLearnWordBean> getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(ArrayList<TodayLearnWordBean> rlt_data) {
		this.rlt_data = rlt_data;
	}
	
}
