/*
 * Records one study time span for a course step, with begin and end times and course, period and
 * step ids kept as Strings behind plain accessors.
 */
package com.galredex.pbook.bean.course;

public class StudytimelistBean {
	/**
	 * The times are stored as given text, so comparing or subtracting them requires the caller to
	 * parse both values first.
	 */
	private String begin_time;
	private String course_id;
	private String end_time;
	private String period_id;
	private String step_id;

	public String getBegin_time() {
		return begin_time;
	}

	public String getCourse_id() {
		return course_id;
	}

	public String getEnd_time() {
		return end_time;
	}

	public String getPeriod_id() {
		return period_id;
	}

	public String getStep_id() {
		return step_id;
	}

	public void setBegin_time(String begin_time) {
		this.begin_time = begin_time;
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public void setPeriod_id(String period_id) {
		this.period_id = period_id;
	}

	public void setStep_id(String step_id) {
		this.step_id = step_id;
	}

}
