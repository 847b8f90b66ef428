/*
 * Serializable holder that pairs an area version string with a list of ProvinceAreaItem entries.
 * Both fields start null and stay null until their setters are called.
 */
package com.galredex.pbook.bean.area;

import java.io.Serializable;
import java.util.List;

public class Ans4AreaRltData implements Serializable {

	/**
	 * The serial version is fixed, so serialized instances stay compatible while the field layout
	 * is unchanged.
	 */
	private static final long serialVersionUID = 1L;

	private String area_version;
	private List<ProvinceAreaItem> list;

	public String getArea_version() {
		return area_version;
	}

	public List<ProvinceAreaItem> getList() {
		return list;
	}

	public void setArea_version(String area_version) {
		this.area_version = area_version;
	}

	public void setList(List<ProvinceAreaItem> list) {
		this.list = list;
	}
}
