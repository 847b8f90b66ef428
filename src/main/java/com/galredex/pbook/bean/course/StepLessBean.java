/*
 * Holds one lesson step together with its model's audio, name, picture and URL, plus lesson,
 * period and step identifiers, a picture type, a status and a type. All are Strings behind plain
 * getters and setters, and no value is checked or converted on the way in or out.
 */
package com.galredex.pbook.bean.course;

import java.io.Serializable;

/**
 * 
 *@描述       课时bean
 *
 */
public class StepLessBean implements Serializable {
	/**
	 * No serialVersionUID is declared, so Java derives the serialized version id from the class
	 * structure. Adding, removing or changing members changes that id, and instances serialized
	 * earlier can then no longer be read.
	 */
	private String lesson_id;
	private String model_audio;
	private String model_name;
	private String model_pic;
	private String model_url;
	private String period_id;
	private String step_id;
	private String step_name;
	private String step_pic;
	/**
	 * Picture type, status and type are kept as raw strings; comparing them against expected codes
	 * is left to callers.
	 */
	private String step_pic_type;
	private String step_status;
	private String step_type;


	public String getLesson_id() {
		return lesson_id;
	}

	public String getModel_audio() {
		return model_audio;
	}

	public String getModel_name() {
		return model_name;
	}

	public String getModel_pic() {
		return model_pic;
	}

	public String getModel_url() {
		return model_url;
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

	public String getStep_pic() {
		return step_pic;
	}

	public String getStep_pic_type() {
		return step_pic_type;
	}

	public String getStep_status() {
		return step_status;
	}

	public String getStep_type() {
		return step_type;
	}

	public void setLesson_id(String lesson_id) {
		this.lesson_id = lesson_id;
	}

	public void setModel_audio(String model_audio) {
		this.model_audio = model_audio;
	}

	public void setModel_name(String model_name) {
		this.model_name = model_name;
	}

	public void setModel_pic(String model_pic) {
		this.model_pic = model_pic;
	}

	public void setModel_url(String model_url) {
		this.model_url = model_url;
	}

	public void setPeriod_id(String period_id) {
		this.period_id = period_id;
	}

	public void setStep_id(String step_id) {
		this.step_id = step_id;
	}

	public void setStep_name(String step_name) {
		this.step_name = step_name;
	}

	public void setStep_pic(String step_pic) {
		this.step_pic = step_pic;
	}

	public void setStep_pic_type(String step_pic_type) {
		this.step_pic_type = step_pic_type;
	}

	public void setStep_status(String step_status) {
		this.step_status = step_status;
	}

	public void setStep_type(String step_type) {
		this.step_type = step_type;
	}

}
