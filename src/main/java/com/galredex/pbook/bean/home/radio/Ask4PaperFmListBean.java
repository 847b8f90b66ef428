package com.galredex.pbook.bean.home.radio;

import com.galredex.pbook.bean.Request;

import app.util2.ApiEndpoints;

/**
 * Asks "/readingpaper/fmlist.json" for one page of a column's radio programmes; the reply is an
 * Ans4PaperFmListBean.
 */
public class Ask4PaperFmListBean extends Request {
	private int page_id;
	private String paper_type;

	public Ask4PaperFmListBean() {
		initNetConfig(Ask4PaperFmListBean.class, Ans4PaperFmListBean.class, ApiEndpoints.READING_PAPER_FM_LIST);
	}

	public void setPage_id(int page_id) {
		this.page_id = page_id;
	}

	public void setPaper_type(String paper_type) {
		this.paper_type = paper_type;
	}
}
