/*
 * Holds the list of area entries from an area-list response, with plain get and set access.
 */
package com.galredex.pbook.activity.foundactivity.bean;

import java.util.List;

/**
 * 地区列表返回参数
 */
public class Ans4AreaList {
	
	private List<Areainfo> areas;

	public List<Areainfo> getAreas() {
		return areas;
	}

	public void setAreas(List<Areainfo> areas) {
		this.areas = areas;
	}

	
}
