/*
 * Reply type for Ask4ScholarshipListBean on either path it picks; rlt_data wraps a scholarshipList
 * of ScholarshipItemBean entries plus page_id and total.
 */
package com.galredex.pbook.bean.course.scholarship;

import com.galredex.pbook.bean.Response;

/**
 * 奖学金列表，包括被推荐课程（或者课程包），被推荐人信息，推荐时间。
 */
public class Ans4ScholarshipListBean extends Response {
	
	private ScholarshipListRltDataBean rlt_data;

	public ScholarshipListRltDataBean getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(ScholarshipListRltDataBean rlt_data) {
		this.rlt_data = rlt_data;
	}

}
