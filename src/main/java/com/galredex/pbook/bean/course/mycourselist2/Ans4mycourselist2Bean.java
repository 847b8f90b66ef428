/*
 * Response for the child course list request; its rlt_data carries the total, the page id and the
 * item list.
 */
package com.galredex.pbook.bean.course.mycourselist2;

import com.galredex.pbook.bean.Response;

/** [孩子课程数据请求响应]<br/> */
public class Ans4mycourselist2Bean extends Response {
	private Mycourselist2RltDataBean rlt_data;

	public Mycourselist2RltDataBean getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(Mycourselist2RltDataBean rlt_data) {
		this.rlt_data = rlt_data;
	}
}
