package com.galredex.pbook.bean;

import java.io.Serializable;

/**
 * A sub-area (district) of an area (Content.sub) of "/area/getarea.json".
 */
public class Sub implements Serializable {
	private static final long serialVersionUID = 1L;
	private int area_code;
	private String area_name;

	public int getArea_code() {
		return area_code;
	}

	public String getArea_name() {
		return area_name;
	}
}
