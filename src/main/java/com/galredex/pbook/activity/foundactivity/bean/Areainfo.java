package com.galredex.pbook.activity.foundactivity.bean;

import java.io.Serializable;

/**
 * An area (city) of the area list (Ans4AreaList), chosen on the transfer screens and kept in the session.
 */
public class Areainfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String area_code;
	private String short_name;

	public String getArea_code() {
		return area_code;
	}

	public void setArea_code(String area_code) {
		this.area_code = area_code;
	}

	public String getShort_name() {
		return short_name;
	}

	public void setShort_name(String short_name) {
		this.short_name = short_name;
	}
}
