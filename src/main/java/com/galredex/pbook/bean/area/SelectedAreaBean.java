/*
 * Collects the province, city and district the user picked, each as a name and a code, plus one
 * area text. Every field is an independent string with a getter and setter; nothing here checks
 * that codes match names or that the levels belong together.
 */
package com.galredex.pbook.bean.area;

/**
 * The province, city and district picked in the area dialog (names and codes), and the area text shown for them.
 */
public class SelectedAreaBean {

	private String provincename;
	private String provincecode;
	private String cityname;
	private String citycode;
	/**
	 * The district fields keep the spelling "distinct"; the getter and setter names use it too, so
	 * renaming changes the accessors.
	 */
	private String distinctname;
	private String distinctcode;
	/**
	 * Not derived from the other fields here; it holds whatever setAreainfo was given.
	 */
	private String areainfo;

	public String getProvincename() {
		return provincename;
	}

	public void setProvincename(String provincename) {
		this.provincename = provincename;
	}

	public String getProvincecode() {
		return provincecode;
	}

	public void setProvincecode(String provincecode) {
		this.provincecode = provincecode;
	}

	public String getCityname() {
		return cityname;
	}

	public void setCityname(String cityname) {
		this.cityname = cityname;
	}

	public String getCitycode() {
		return citycode;
	}

	public void setCitycode(String citycode) {
		this.citycode = citycode;
	}

	public String getDistinctname() {
		return distinctname;
	}

	public void setDistinctname(String distinctname) {
		this.distinctname = distinctname;
	}

	public String getDistinctcode() {
		return distinctcode;
	}

	public void setDistinctcode(String distinctcode) {
		this.distinctcode = distinctcode;
	}

	public String getAreainfo() {
		return areainfo;
	}

	public void setAreainfo(String areainfo) {
		this.areainfo = areainfo;
	}
}
