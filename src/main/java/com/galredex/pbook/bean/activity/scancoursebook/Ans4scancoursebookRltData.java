/*
 * Holds what a scanned book code resolves to. course_id and course_name come first. Lesson, period
 * and step are deeper levels that may be absent. Every field is a String with a getter and a
 * setter, so a target can also be built or edited in code. Fields missing from the JSON stay null,
 * so callers check the deeper ids before use.
 */
package com.galredex.pbook.bean.activity.scancoursebook;

import java.io.Serializable;

/**
 * What a scanned book code points to: a course, and optionally a lesson, a period and a step of it.
 */
public class Ans4scancoursebookRltData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Course level. It is expected whenever the code resolves to anything.
	 */
	private String course_id;
	private String course_name;
	/**
	 * Optional lesson and period. If lesson_id is null, the target is the course as a whole.
	 */
	private String lesson_id;
	private String period_id;
	private String period_name;
	/**
	 * Optional step. When step_id is present, the other step fields describe it.
	 */
	private String step_id;
	private String step_name;
	/**
	 * The step type is kept as the text the server sent. Callers compare it as a string.
	 */
	private String step_type;
	private String step_pic;
	/**
	 * Properties and theme stay unparsed text. Any structure in them is read by the caller.
	 */
	private String step_properties;
	private String step_theme;
	/**
	 * Two more text flags are passed through unchanged. Nothing here interprets their values.
	 */
	private String submit_homework;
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

	public String getLesson_id() {
		return lesson_id;
	}

	public void setLesson_id(String lesson_id) {
		this.lesson_id = lesson_id;
	}

	public String getPeriod_id() {
		return period_id;
	}

	public void setPeriod_id(String period_id) {
		this.period_id = period_id;
	}

	public String getPeriod_name() {
		return period_name;
	}

	public void setPeriod_name(String period_name) {
		this.period_name = period_name;
	}

	public String getStep_id() {
		return step_id;
	}

	public void setStep_id(String step_id) {
		this.step_id = step_id;
	}

	public String getStep_name() {
		return step_name;
	}

	public void setStep_name(String step_name) {
		this.step_name = step_name;
	}

	public String getStep_type() {
		return step_type;
	}

	public void setStep_type(String step_type) {
		this.step_type = step_type;
	}

	public String getStep_pic() {
		return step_pic;
	}

	public void setStep_pic(String step_pic) {
		this.step_pic = step_pic;
	}

	public String getStep_properties() {
		return step_properties;
	}

	public void setStep_properties(String step_properties) {
		this.step_properties = step_properties;
	}

	public String getStep_theme() {
		return step_theme;
	}

	public void setStep_theme(String step_theme) {
		this.step_theme = step_theme;
	}

	public String getSubmit_homework() {
		return submit_homework;
	}

	public void setSubmit_homework(String submit_homework) {
		this.submit_homework = submit_homework;
	}

	public String getShow_lesson() {
		return show_lesson;
	}

	public void setShow_lesson(String show_lesson) {
		this.show_lesson = show_lesson;
	}
}
