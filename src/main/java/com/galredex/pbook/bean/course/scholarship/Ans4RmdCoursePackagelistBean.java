/*
 * Reply type named by Ask4RmdCoursePackagelistBean; rlt_data holds one page of
 * RmdCoursePackageItemBean entries with pageNo and totalPages.
 */
package com.galredex.pbook.bean.course.scholarship;

import com.galredex.pbook.bean.Response;

/**
 * 分页获取用户推荐课程包数据。
 */
public class Ans4RmdCoursePackagelistBean extends Response {
	
	private RmdCoursePackageRltDataBean rlt_data;

	public RmdCoursePackageRltDataBean getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(RmdCoursePackageRltDataBean rlt_data) {
		this.rlt_data = rlt_data;
	}

}
