/*
 * Answer for the hot course list call, with the payload held in rlt_data.
 */
package com.galredex.pbook.bean.home;

import com.galredex.pbook.bean.Response;

public class Ans4HotCourseListBean extends Response {
	
	private HotCourseListRltDataBean rlt_data;

	public HotCourseListRltDataBean getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(HotCourseListRltDataBean rlt_data) {
		this.rlt_data = rlt_data;
	}

}
