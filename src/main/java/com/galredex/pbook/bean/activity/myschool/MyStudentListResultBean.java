/*
 * Response bean for the student-list call: rlt_data carries one MyStudentListBean page, or null
 * until set.
 */
package com.galredex.pbook.bean.activity.myschool;

import com.galredex.pbook.bean.Response;

/**
 * 
 * @Description: 我的学员 获取列表的响应值
 * 
 */
public class MyStudentListResultBean extends Response {
	private MyStudentListBean rlt_data;

	public MyStudentListBean getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(MyStudentListBean rlt_data) {
		this.rlt_data = rlt_data;
	}

}
