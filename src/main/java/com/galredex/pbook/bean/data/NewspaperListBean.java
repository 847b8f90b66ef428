/*
 * Holds one paper of a paper-list page: thirteen strings read through getters, plus classinfo, the
 * only field that also has a setter. Counts such as paper_review_times, paper_comment_count and
 * paper_store_count arrive as text, so a screen parses them before any arithmetic.
 */
package com.galredex.pbook.bean.data;

import com.galredex.pbook.bean.Paperclassinfo;
import java.io.Serializable;

/**
 * One paper of a paper list (rlt_data.paperbean item of the paper list replies).
 */
public class NewspaperListBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String paper_id;
	private String paper_title;
	private String paper_author;
	private String paper_author_pic;
	private String paper_type_name;
	private String paper_desc;
	private String paper_list_pic;
	private String paper_specol_list_pic;
	/**
	 * Held as text, so raising a count, say from "4" to "5", means parsing and reformatting it,
	 * and no setter here stores the result.
	 */
	private String paper_review_times;
	private String paper_comment_count;
	private String paper_store_count;
	private String paper_publish_date;
	private String paper_style;
	/**
	 * Unlike every other field, this can be replaced after the object is built, through
	 * setClassinfo.
	 */
	private Paperclassinfo classinfo;

	public String getPaper_id() {
		return paper_id;
	}

	public String getPaper_title() {
		return paper_title;
	}

	public String getPaper_author() {
		return paper_author;
	}

	public String getPaper_author_pic() {
		return paper_author_pic;
	}

	public String getPaper_type_name() {
		return paper_type_name;
	}

	public String getPaper_desc() {
		return paper_desc;
	}

	public String getPaper_list_pic() {
		return paper_list_pic;
	}

	public String getPaper_specol_list_pic() {
		return paper_specol_list_pic;
	}

	public String getPaper_review_times() {
		return paper_review_times;
	}

	public String getPaper_comment_count() {
		return paper_comment_count;
	}

	public String getPaper_store_count() {
		return paper_store_count;
	}

	public String getPaper_publish_date() {
		return paper_publish_date;
	}

	public String getPaper_style() {
		return paper_style;
	}

	public Paperclassinfo getClassinfo() {
		return classinfo;
	}

	public void setClassinfo(Paperclassinfo classinfo) {
		this.classinfo = classinfo;
	}
}
