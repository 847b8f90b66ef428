package com.galredex.pbook.bean.home.radio;

import com.galredex.pbook.bean.Request;

import app.util2.ApiEndpoints;

/**
 * Asks "/readingpaper/starpaper.json" for the featured (star) papers of the radio page; the reply
 * is an Ans4StarpaperBean.
 */
public class Ask4StarpaperBean extends Request {
	private int page_id;
	private String paper_belong;
	private String paper_type;

	public Ask4StarpaperBean() {
		initNetConfig(Ask4StarpaperBean.class, Ans4StarpaperBean.class, ApiEndpoints.READING_PAPER_STAR);
	}

	public void setPage_id(int page_id) {
		this.page_id = page_id;
	}

	public void setPaper_belong(String paper_belong) {
		this.paper_belong = paper_belong;
	}

	public void setPaper_type(String paper_type) {
		this.paper_type = paper_type;
	}
}
