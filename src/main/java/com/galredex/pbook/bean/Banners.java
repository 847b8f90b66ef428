package com.galredex.pbook.bean;

import java.io.Serializable;

/**
 * A banner of the home and radio carousels; type 1 opens the detail given by banner_detail_id.
 */
public class Banners implements Serializable {
	private static final long serialVersionUID = 1L;
	private String banner_detail_id;
	private String banner_pic_url;
	private String banner_url;
	private int type;

	public String getBanner_detail_id() {
		return banner_detail_id;
	}

	public String getBanner_pic_url() {
		return banner_pic_url;
	}

	public void setBanner_pic_url(String banner_pic_url) {
		this.banner_pic_url = banner_pic_url;
	}

	public String getBanner_url() {
		return banner_url;
	}

	public int getType() {
		return type;
	}
}
