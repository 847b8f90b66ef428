package com.galredex.pbook.bean.area;

import java.io.Serializable;
import java.util.List;

/**
 * A province of the area list: its code, short name and cities.
 */
public class ProvinceAreaItem implements Serializable {
	private static final long serialVersionUID = 1L;

	private String area_code;
	private String short_name;
	private List<CityAreaItem> arealist;

	public String getArea_code() {
		return area_code;
	}

	public String getShort_name() {
		return short_name;
	}

	public List<CityAreaItem> getArealist() {
		return arealist;
	}
}
