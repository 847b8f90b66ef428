package com.galredex.pbook.bean.course;

import java.io.Serializable;

/**
 * A delivery address of a course order as the user entered or chose it: name, phone, the area
 * (its text and province/city/district codes), the street address and the zip code.
 */
public class Localcourseaddress implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private String phone;
	private String area_info;
	private String province_code;
	private String city_code;
	private String district_code;
	private String address;
	private String zipcode;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getArea_info() {
		return area_info;
	}

	public void setArea_info(String area_info) {
		this.area_info = area_info;
	}

	public String getProvince_code() {
		return province_code;
	}

	public void setProvince_code(String province_code) {
		this.province_code = province_code;
	}

	public String getCity_code() {
		return city_code;
	}

	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}

	public String getDistrict_code() {
		return district_code;
	}

	public void setDistrict_code(String district_code) {
		this.district_code = district_code;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}
}
