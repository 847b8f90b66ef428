/*
 * Holds an area's code, name, type and geo string, plus a list of Sub entries.
 */
package com.galredex.pbook.bean;

import java.util.ArrayList;
import java.util.List;

public class Content {
	public void setArea_type(int area_type) {
		this.area_type = area_type;
	}

	public int getArea_type() {
		return area_type;
	}

	public void setSub(List<Sub> sub) {
		this.sub = sub;
	}

	public List<Sub> getSub() {
		return sub;
	}

	public void setGeo(String geo) {
		this.geo = geo;
	}

	public String getGeo() {
		return geo;
	}

	public void setArea_code(int area_code) {
		this.area_code = area_code;
	}

	public int getArea_code() {
		return area_code;
	}

	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}

	public String getArea_name() {
		return area_name;
	}

	/**
	 * The list starts empty with capacity 5, so getSub is non-null by default. setSub stores
	 * whatever is passed, null included, without copying it.
	 */
	private List<Sub> sub = new ArrayList<Sub>(5);
	private String geo;
	private int area_code;
	private String area_name;
	private int area_type;
}
