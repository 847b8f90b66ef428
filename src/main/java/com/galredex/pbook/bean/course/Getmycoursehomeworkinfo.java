/*
 * Holds one of the user's homework entries as read-only strings: where the step sits (course,
 * lesson, period, step), what was handed in, when, its status and score, and the teacher's review.
 */
package com.galredex.pbook.bean.course;

import java.io.Serializable;

/**
 * One homework of the user (/course/getmycoursehomework.json): the step it belongs to (course, lesson, period, step), when it was handed in, its status, score and the teacher's review.
 */
public class Getmycoursehomeworkinfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Together these ids lead from the course to the lesson, the period and the step, so opening
	 * the step again needs all of them.
	 */
	private String course_id;
	private String course_name;
	private String lesson_id;
	private String period_id;
	private String period_name;
	private String step_id;
	private String step_name;
	private String step_pic;
	private String step_type;
	/**
	 * Kept as the raw string received; any structure inside it is left to the caller to parse.
	 */
	private String step_properties;
	private String submit_homework;
	private String status;
	private String upload_date;
	/**
	 * The score arrives as text and may be missing, so it can be null or non-numeric before
	 * parsing.
	 */
	private String score_count;
	private String teacher_name;
	private String teacher_desc;
	/**
	 * With no setters, every value here is fixed once the reply has been read.
	 */
	private String teacher_file_path;

	public String getCourse_id() {
		return course_id;
	}

	public String getCourse_name() {
		return course_name;
	}

	public String getLesson_id() {
		return lesson_id;
	}

	public String getPeriod_id() {
		return period_id;
	}

	public String getPeriod_name() {
		return period_name;
	}

	public String getStep_id() {
		return step_id;
	}

	public String getStep_name() {
		return step_name;
	}

	public String getStep_pic() {
		return step_pic;
	}

	public String getStep_type() {
		return step_type;
	}

	public String getStep_properties() {
		return step_properties;
	}

	public String getSubmit_homework() {
		return submit_homework;
	}

	public String getStatus() {
		return status;
	}

	public String getUpload_date() {
		return upload_date;
	}

	public String getScore_count() {
		return score_count;
	}

	public String getTeacher_name() {
		return teacher_name;
	}

	public String getTeacher_desc() {
		return teacher_desc;
	}

	public String getTeacher_file_path() {
		return teacher_file_path;
	}
}
