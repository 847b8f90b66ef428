/*
 * Response bean for the progress list: rlt_data is a list of StudyProgressListBean groups, null
 * until setRlt_data is called.
 */
package com.galredex.pbook.bean.activity.myschool;

import com.galredex.pbook.bean.Response;

import java.util.List;

/**
 * 
 * @Description: 进度列表 返回值的bean
 * 
 */

public class StudyProgressListResultBean extends Response {
	private List<StudyProgressListBean> rlt_data;

	public List<StudyProgressListBean> getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(List<StudyProgressListBean> rlt_data) {
		this.rlt_data = rlt_data;
	}
}
