/*
 * Describes what a message points at: either a paper, given by id, style and status, or a course
 * step, given by course, lesson, period and step ids with the step's name, type, picture, theme
 * and homework value. Every field is a string. Only paper_id and paper_style have setters, so the
 * other fields keep the values they were filled with.
 */
package com.galredex.pbook.entity;

import java.io.Serializable;

/**
 * The extend_product_obj of a message: what the message opens (a paper, or a course step).
 */
public class EpoMsgBean implements Serializable {

	/**
	 * The class must stay Serializable with this id, because PushMessageBean, itself Serializable,
	 * holds it in extend_product_obj and writes it out as part of the message.
	 */
	private static final long serialVersionUID = 1L;

	private String paper_id;
	private String paper_style;
	private String status;
	private String course_id;
	private String course_name;
	private String lesson_id;
	private String period_id;
	private String step_id;
	private String step_name;
	private String step_type;
	private String step_pic;
	private String step_theme;
	private String submit_homework;

	public String getPaper_id() {
		return paper_id;
	}

	public void setPaper_id(String paper_id) {
		this.paper_id = paper_id;
	}

	public String getPaper_style() {
		return paper_style;
	}

	public void setPaper_style(String paper_style) {
		this.paper_style = paper_style;
	}

	public String getStatus() {
		return status;
	}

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

	public String getStep_id() {
		return step_id;
	}

	public String getStep_name() {
		return step_name;
	}

	public String getStep_type() {
		return step_type;
	}

	public String getStep_pic() {
		return step_pic;
	}

	public String getStep_theme() {
		return step_theme;
	}

	public String getSubmit_homework() {
		return submit_homework;
	}
}
