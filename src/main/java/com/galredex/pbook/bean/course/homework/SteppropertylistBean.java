package com.galredex.pbook.bean.course.homework;

import java.io.Serializable;

/**
 * One rating of a reviewed homework: the rated property (codename) and its stars (hotspot); for word steps hotspot is the number of right answers.
 */
public class SteppropertylistBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String codename;
	private String hotspot;

	public String getCodename() {
		return codename;
	}

	public String getHotspot() {
		return hotspot;
	}
}
