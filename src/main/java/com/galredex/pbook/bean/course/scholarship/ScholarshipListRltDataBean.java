/*
 * Page wrapper in the rlt_data of Ans4ScholarshipListBean, holding a scholarshipList of
 * ScholarshipItemBean with page_id and total.
 */
package com.galredex.pbook.bean.course.scholarship;

import java.util.List;

public class ScholarshipListRltDataBean {
	private String page_id;
	/**
	 * Null if never set; check before iterating.
	 */
	private List<ScholarshipItemBean> scholarshipList;
	/**
	 * Kept as text; parse it with Integer.parseInt, which throws NumberFormatException on null or
	 * empty text.
	 */
	private String total;

	public String getPage_id() {
		return page_id;
	}

	public List<ScholarshipItemBean> getScholarshipList() {
		return scholarshipList;
	}

	public String getTotal() {
		return total;
	}

	public void setPage_id(String page_id) {
		this.page_id = page_id;
	}

	public void setScholarshipList(List<ScholarshipItemBean> scholarshipList) {
		this.scholarshipList = scholarshipList;
	}

	public void setTotal(String total) {
		this.total = total;
	}

}
