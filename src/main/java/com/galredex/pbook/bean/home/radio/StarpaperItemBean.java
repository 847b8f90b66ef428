/*
 * Holds one featured paper of the radio page: its id, title, type name and two pictures, all
 * read-only once filled; Ans4StarpaperBean carries a list of these directly as its rlt_data.
 */
package com.galredex.pbook.bean.home.radio;

import java.io.Serializable;

/**
 * A featured (star) paper of the radio page.
 */
public class StarpaperItemBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String custom_img;
	private String paper_banner_pic_b;
	private String paper_id;
	private String paper_title;
	private String paper_type_name;

	public String getCustom_img() {
		return custom_img;
	}

	public String getPaper_banner_pic_b() {
		return paper_banner_pic_b;
	}

	public String getPaper_id() {
		return paper_id;
	}

	public String getPaper_title() {
		return paper_title;
	}

	public String getPaper_type_name() {
		return paper_type_name;
	}
}
