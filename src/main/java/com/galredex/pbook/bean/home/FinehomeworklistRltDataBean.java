package com.galredex.pbook.bean.home;

import java.util.List;

/**
 * rlt_data of the recommended homework list reply (Ans4FinehomeworklistBean): one page and the
 * total.
 */
public class FinehomeworklistRltDataBean {
	private List<FineHomeworkBean> list;
	private String page_id;
	private String total;

	public List<FineHomeworkBean> getList() {
		return list;
	}

	public String getPage_id() {
		return page_id;
	}

	public String getTotal() {
		return total;
	}
}
