/*
 * Holds the reply that Ask4MyscholarshipBean names as its response type; rlt_data carries the
 * MyscholarshipDataBean values.
 */
package com.galredex.pbook.bean.course.scholarship;

import com.galredex.pbook.bean.Response;

/**
 * 我的奖学金和会长状态
 */
public class Ans4MyscholarshipBean extends Response {
	/**
	 * Null until set, so check it before reading its fields.
	 */
	private MyscholarshipDataBean rlt_data;

	public MyscholarshipDataBean getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(MyscholarshipDataBean rlt_data) {
		this.rlt_data = rlt_data;
	}

}
