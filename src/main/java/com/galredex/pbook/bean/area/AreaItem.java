package com.galredex.pbook.bean.area;

import java.io.Serializable;

/**
 * A district of the area list ("/area/getmarea.json"): its code and short name.
 */
public class AreaItem implements Serializable {
	private static final long serialVersionUID = 1L;

	private String area_code;
	private String short_name;

	public String getArea_code() {
		return area_code;
	}

	public String getShort_name() {
		return short_name;
	}
}
