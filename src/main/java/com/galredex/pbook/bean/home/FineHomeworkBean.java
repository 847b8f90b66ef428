package com.galredex.pbook.bean.home;

import java.io.Serializable;

/**
 * A recommended (fine) homework of the home list; color is a colour string for Color.parseColor.
 */
public class FineHomeworkBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private String color;
	private String course_name;
	private String customer_name;
	private String customer_photo;
	private String lesson_name;
	private String review_times;

	public String getColor() {
		return color;
	}

	public String getCourse_name() {
		return course_name;
	}

	public String getCustomer_name() {
		return customer_name;
	}

	public String getCustomer_photo() {
		return customer_photo;
	}

	public String getLesson_name() {
		return lesson_name;
	}

	public String getReview_times() {
		return review_times;
	}
}
