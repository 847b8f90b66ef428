/*
 * Holds the course a scanned code leads to as three plain strings, each with a getter and setter;
 * nothing here checks or converts them, so any value, null included, passes through as set.
 */
package com.galredex.pbook.bean.course.jaltedex;

import java.io.Serializable;

/**
 * The course ordered by a scanned QR code.
 */
public class ScanOrderRltData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String course_id;
	private String course_name;
	/**
	 * Kept as text like the other two fields, so any reading of it as a flag or number is left to
	 * the caller.
	 */
	private String show_lesson;

	public String getCourse_id() {
		return course_id;
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}

	public String getCourse_name() {
		return course_name;
	}

	public void setCourse_name(String course_name) {
		this.course_name = course_name;
	}

	public String getShow_lesson() {
		return show_lesson;
	}

	public void setShow_lesson(String show_lesson) {
		this.show_lesson = show_lesson;
	}
}
