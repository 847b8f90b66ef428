/*
 * Subclass of Request that adds only an area_version string. Unlike the classmanage requests, this
 * class sets no endpoint and no defaults itself.
 */
package com.galredex.pbook.bean.area;

import com.galredex.pbook.bean.Request;

public class Ask4AreaBean extends Request {

	private String area_version;

	public String getArea_version() {
		return area_version;
	}

	public void setArea_version(String area_version) {
		this.area_version = area_version;
	}

}
