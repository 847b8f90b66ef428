package com.galredex.pbook.bean.data;

import java.io.Serializable;
import java.util.List;

/**
 * The rlt_data of the paper list replies: one page of papers and the total.
 */
public class NewspaperListRltData implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<NewspaperListBean> paperbean;
	private int page_id;
	private int total;

	public List<NewspaperListBean> getPaperbean() {
		return paperbean;
	}

	public int getPage_id() {
		return page_id;
	}

	public int getTotal() {
		return total;
	}
}
