/*
 * Reply type named by Ask4RmdCourselistBean; rlt_data wraps a courseList of RmdCourseItemBean
 * entries with page_id and total.
 */
package com.galredex.pbook.bean.course.scholarship;

import com.galredex.pbook.bean.Response;

/**
 * 用户推荐课程列表
 */
public class Ans4RmdCourselistBean extends Response {
	
	private RmdCourseRltDataBean rlt_data;

	public RmdCourseRltDataBean getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(RmdCourseRltDataBean rlt_data) {
		this.rlt_data = rlt_data;
	}

}
