/*
 * Holds the course detail reply as read-only fields: plain strings for the texts, pictures and
 * counts, and two lists for the packages and papers.
 */
package com.galredex.pbook.bean.course;

import java.io.Serializable;
import java.util.List;

/**
 * The rlt_data of /course/coursedetail.json: a course with its packages and papers.
 */
public class CoursedetailsRltData implements Serializable {

	/**
	 * Serializing this object also serializes both lists and every item in them, so the item
	 * classes must stay Serializable or writing it, for example into an Intent, fails.
	 */
	private static final long serialVersionUID = 1L;

	private String course_id;
	private String course_name;
	private String course_type;
	private String course_sub_name;
	private String course_sub_desc;
	private String course_desc_url;
	private String course_price_desc;
	private String course_square_pic;
	/**
	 * The detail and description pictures come as three separate fields each; any of them may be
	 * absent and left null.
	 */
	private String course_detail_pic;
	private String course_detail_pic2;
	private String course_detail_pic3;
	private String course_desc_pic;
	private String course_desc_pic2;
	private String course_desc_pic3;
	/**
	 * The order count is text, not a number, and must be parsed before any arithmetic.
	 */
	private String course_order_count;
	private String paper_id;
	private String show_lesson;
	private String vip_discount;
	private String renew_status;
	/**
	 * Its items are the Courepackage objects whose selection flags the buy screens toggle.
	 */
	private List<Courepackage> packagelist;
	private List<CoursedetailsPaperBean> paper_list;

	public String getCourse_id() {
		return course_id;
	}

	public String getCourse_name() {
		return course_name;
	}

	public String getCourse_type() {
		return course_type;
	}

	public String getCourse_sub_name() {
		return course_sub_name;
	}

	public String getCourse_sub_desc() {
		return course_sub_desc;
	}

	public String getCourse_desc_url() {
		return course_desc_url;
	}

	public String getCourse_price_desc() {
		return course_price_desc;
	}

	public String getCourse_square_pic() {
		return course_square_pic;
	}

	public String getCourse_detail_pic() {
		return course_detail_pic;
	}

	public String getCourse_detail_pic2() {
		return course_detail_pic2;
	}

	public String getCourse_detail_pic3() {
		return course_detail_pic3;
	}

	public String getCourse_desc_pic() {
		return course_desc_pic;
	}

	public String getCourse_desc_pic2() {
		return course_desc_pic2;
	}

	public String getCourse_desc_pic3() {
		return course_desc_pic3;
	}

	public String getCourse_order_count() {
		return course_order_count;
	}

	public String getPaper_id() {
		return paper_id;
	}

	public String getShow_lesson() {
		return show_lesson;
	}

	public String getVip_discount() {
		return vip_discount;
	}

	public String getRenew_status() {
		return renew_status;
	}

	/**
	 * Returns the list itself, so selection changes made through one holder are seen by every
	 * other holder of this object.
	 */
	public List<Courepackage> getPackagelist() {
		return packagelist;
	}

	public List<CoursedetailsPaperBean> getPaper_list() {
		return paper_list;
	}
}
