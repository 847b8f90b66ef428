/*
 * Page wrapper in the rlt_data of Ans4RmdCoursePackagelistBean; its paging fields are pageNo and
 * totalPages, unlike the page_id and total used by the other list wrappers.
 */
package com.galredex.pbook.bean.course.scholarship;

import java.util.List;

public class RmdCoursePackageRltDataBean {
	/**
	 * Both are strings; parse them before checking whether pageNo has reached totalPages.
	 */
	private String pageNo, totalPages;
	/**
	 * Null if never set, so check before iterating.
	 */
	private List<RmdCoursePackageItemBean> resultList;

	public String getPageNo() {
		return pageNo;
	}

	public List<RmdCoursePackageItemBean> getResultList() {
		return resultList;
	}

	public String getTotalPages() {
		return totalPages;
	}

	public void setPageNo(String pageNo) {
		this.pageNo = pageNo;
	}

	public void setResultList(List<RmdCoursePackageItemBean> resultList) {
		this.resultList = resultList;
	}

	public void setTotalPages(String totalPages) {
		this.totalPages = totalPages;
	}

}
