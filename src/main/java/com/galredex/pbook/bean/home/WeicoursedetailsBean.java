/*
 * Describes one module inside a course detail: its type, text, resources, name, subname, time and
 * size, all as Strings. WeicoursedetailsRltDataBean keeps an ordered list of these in its
 * modelbean field. No field is validated or converted, so values are stored exactly as given and
 * unset fields read as null.
 */
package com.galredex.pbook.bean.home;

public class WeicoursedetailsBean {

	/**
	 * A free string, so nothing in this class limits it to known values or ties it to whether text
	 * or resources is filled in.
	 */
	private String wecourse_model_type;

	private String wecourse_model_text;

	private String wecourse_model_resources;

	private String wecourse_model_name;

	private String wecourse_model_subname;

	/**
	 * Held as text, so any duration meaning must be parsed by the caller before comparing or
	 * adding times.
	 */
	private String wecourse_model_time;

	/**
	 * Held as text, so a size must be parsed before it is summed or compared with other modules.
	 */
	private String wecourse_model_size;

	public String getWecourse_model_name() {
		return wecourse_model_name;
	}

	public void setWecourse_model_name(String wecourse_model_name) {
		this.wecourse_model_name = wecourse_model_name;
	}

	public String getWecourse_model_resources() {
		return wecourse_model_resources;
	}

	public void setWecourse_model_resources(String wecourse_model_resources) {
		this.wecourse_model_resources = wecourse_model_resources;
	}

	public String getWecourse_model_size() {
		return wecourse_model_size;
	}

	public void setWecourse_model_size(String wecourse_model_size) {
		this.wecourse_model_size = wecourse_model_size;
	}

	public String getWecourse_model_subname() {
		return wecourse_model_subname;
	}

	public void setWecourse_model_subname(String wecourse_model_subname) {
		this.wecourse_model_subname = wecourse_model_subname;
	}

	public String getWecourse_model_text() {
		return wecourse_model_text;
	}

	public void setWecourse_model_text(String wecourse_model_text) {
		this.wecourse_model_text = wecourse_model_text;
	}

	public String getWecourse_model_time() {
		return wecourse_model_time;
	}

	public void setWecourse_model_time(String wecourse_model_time) {
		this.wecourse_model_time = wecourse_model_time;
	}

	public String getWecourse_model_type() {
		return wecourse_model_type;
	}

	public void setWecourse_model_type(String wecourse_model_type) {
		this.wecourse_model_type = wecourse_model_type;
	}
}
