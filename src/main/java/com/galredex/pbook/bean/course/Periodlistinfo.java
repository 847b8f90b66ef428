/*
 * Describes one period of a course or training plan: identifiers, names, a description, a picture,
 * a position, a lock value and percent values, all as Strings with paired accessors. A second
 * group of public fields, with course id and name, a download status and a try flag, is read and
 * written directly. Two display flags are kept behind boolean accessors. Every field is a String
 * or a primitive, so any instance can be serialized.
 */
package com.galredex.pbook.bean.course;

import java.io.Serializable;

public class Periodlistinfo implements Serializable {
	
	/**
	 * Fixed at 1L, so serialized instances keep the same version id when fields change in
	 * compatible ways; changing this value makes earlier serialized data fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String period_date_eng;
	private String period_date_interval;
	private String period_desc;
	private String period_id;
	private String period_lock;
	private String period_name;
	private String period_percent;
	private String period_pic;
	private String period_pos;
	private String training_id;
	private String training_name;
	private String training_period_date;
	private String training_period_percent;
	private String training_period_status;
	/**
	 * Public fields with no accessors, assigned and read directly by callers; they start null.
	 */
	public String courseid;
	public String coursename;

	/**
	 * A primitive int with no accessor, so it reads 0 until a caller assigns it.
	 */
	public int downloadStatus;
	/**
	 * Both flags start false and change only through setShowAll and setShowArrow.
	 */
	private boolean isShowAll = false;
	private boolean isShowArrow = false;

	public boolean isShowAll() {
		return isShowAll;
	}

	public boolean isShowArrow() {
		return isShowArrow;
	}

	public void setShowAll(boolean showAll) {
		isShowAll = showAll;
	}

	public void setShowArrow(boolean showArrow) {
		isShowArrow = showArrow;
	}

	/**
	 * Public and primitive, so it starts false and changes only by direct assignment.
	 */
	public boolean istry;

	public String getPeriod_date_eng() {
		return period_date_eng;
	}
	public String getPeriod_date_interval() {
		return period_date_interval;
	}
	public String getPeriod_desc() {
		return period_desc;
	}
	public String getPeriod_id() {
		return period_id;
	}
	public String getPeriod_lock() {
		return period_lock;
	}
	public String getPeriod_name() {
		return period_name;
	}
	/**
	 * Percent values come back as stored text; parsing them and handling null is up to the caller.
	 */
	public String getPeriod_percent() {
		return period_percent;
	}
	public String getPeriod_pic() {
		return period_pic;
	}
	public String getPeriod_pos() {
		return period_pos;
	}
	public String getTraining_id() {
		return training_id;
	}
	public String getTraining_name() {
		return training_name;
	}
	public String getTraining_period_date() {
		return training_period_date;
	}
	public String getTraining_period_percent() {
		return training_period_percent;
	}
	public String getTraining_period_status() {
		return training_period_status;
	}
	public void setPeriod_date_eng(String period_date_eng) {
		this.period_date_eng = period_date_eng;
	}
	public void setPeriod_date_interval(String period_date_interval) {
		this.period_date_interval = period_date_interval;
	}
	public void setPeriod_desc(String period_desc) {
		this.period_desc = period_desc;
	}
	public void setPeriod_id(String period_id) {
		this.period_id = period_id;
	}
	public void setPeriod_lock(String period_lock) {
		this.period_lock = period_lock;
	}
	public void setPeriod_name(String period_name) {
		this.period_name = period_name;
	}
	public void setPeriod_percent(String period_percent) {
		this.period_percent = period_percent;
	}
	public void setPeriod_pic(String period_pic) {
		this.period_pic = period_pic;
	}
	public void setPeriod_pos(String period_pos) {
		this.period_pos = period_pos;
	}
	public void setTraining_id(String training_id) {
		this.training_id = training_id;
	}
	public void setTraining_name(String training_name) {
		this.training_name = training_name;
	}
	public void setTraining_period_date(String training_period_date) {
		this.training_period_date = training_period_date;
	}
	public void setTraining_period_percent(String training_period_percent) {
		this.training_period_percent = training_period_percent;
	}
	public void setTraining_period_status(String training_period_status) {
		this.training_period_status = training_period_status;
	}
	
}
