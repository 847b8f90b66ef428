/*
 * Holds one programme of the radio page's FM list: its paper id, title and resource string,
 * read-only once filled; Ans4FMBean keeps these in fm3 and fm4.
 */
package com.galredex.pbook.bean.home.radio;

import java.io.Serializable;

/**
 * A programme of the radio page's FM list.
 */
public class FMItemBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String paper_id;
	private String paper_model_resources;
	private String paper_title;

	public String getPaper_id() {
		return paper_id;
	}

	public String getPaper_model_resources() {
		return paper_model_resources;
	}

	public String getPaper_title() {
		return paper_title;
	}
}
