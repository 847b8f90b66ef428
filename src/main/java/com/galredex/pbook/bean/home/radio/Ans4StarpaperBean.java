package com.galredex.pbook.bean.home.radio;

import com.galredex.pbook.bean.Response;

import java.util.List;

/**
 * Reply of "/readingpaper/starpaper.json": the featured (star) papers of the radio page.
 */
public class Ans4StarpaperBean extends Response {
	private List<StarpaperItemBean> rlt_data;

	public List<StarpaperItemBean> getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(List<StarpaperItemBean> rlt_data) {
		this.rlt_data = rlt_data;
	}
}
