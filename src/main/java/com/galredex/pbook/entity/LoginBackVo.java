/*
 * Holds the signed-in customer's profile as strings: identity and contact details, level, points
 * and status, address and region codes, child details, delivery contact, default pick-up site, and
 * the new-user and password flags. Most fields have getters only. Setters exist just for phone,
 * photo, gender, status, child photo, the new-user flag and unionid, so only these can change on
 * an object already built.
 */
package com.galredex.pbook.entity;

import java.io.Serializable;

/**
 * The logged-in user as the login reply gives it (rlt_data of user/login.json and the other login
 * paths); kept in the session (GxtCacheHelper "member") until log-out.
 */
public class LoginBackVo implements Serializable {
	/**
	 * A fixed version id, so a stored copy can be read back only while the field set stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String customer_id;
	private String customer_phone;
	private String customer_name;
	private String customer_photo;
	private String customer_gender;
	private String customer_birthday;
	private String customer_level;
	private String customer_points;
	private String customer_status;
	/**
	 * This field has only a getter, so setCustomer_status changes customer_status alone and leaves
	 * this paired value as it was.
	 */
	private String customer_status_zn;
	private String customer_code;
	private String customer_account;
	private String customer_address;
	private String customer_zipcode;
	private String customer_stu_no;
	private String customer_label;
	private String customer_contribution;
	private String child_name;
	private String child_photo;
	private String child_stu_no;
	private String delivery_name;
	/**
	 * The delivery contact is kept apart from customer_phone and customer_name, so
	 * setCustomer_phone does not touch it.
	 */
	private String delivery_phone;
	private String code_area;
	private String province_code;
	private String city_code;
	private String district_code;
	private String default_takesite;
	/**
	 * The flags are held as strings, not booleans, so whatever value the reply sends is kept as
	 * given.
	 */
	private String is_newuser;
	private String has_pwd;
	private String unionid;
	/**
	 * The registration date is kept as the raw string it was filled with; nothing here parses it
	 * or checks its format.
	 */
	private String register_date;

	public String getRegister_date() {
		return register_date;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public String getCustomer_phone() {
		return customer_phone;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}

	public String getCustomer_name() {
		return customer_name;
	}

	public String getCustomer_photo() {
		return customer_photo;
	}

	public void setCustomer_photo(String customer_photo) {
		this.customer_photo = customer_photo;
	}

	public String getCustomer_gender() {
		return customer_gender;
	}

	public void setCustomer_gender(String customer_gender) {
		this.customer_gender = customer_gender;
	}

	public String getCustomer_birthday() {
		return customer_birthday;
	}

	public String getCustomer_level() {
		return customer_level;
	}

	public String getCustomer_points() {
		return customer_points;
	}

	public String getCustomer_status() {
		return customer_status;
	}

	public void setCustomer_status(String customer_status) {
		this.customer_status = customer_status;
	}

	public String getCustomer_status_zn() {
		return customer_status_zn;
	}

	public String getCustomer_code() {
		return customer_code;
	}

	public String getCustomer_account() {
		return customer_account;
	}

	public String getCustomer_address() {
		return customer_address;
	}

	public String getCustomer_zipcode() {
		return customer_zipcode;
	}

	public String getCustomer_stu_no() {
		return customer_stu_no;
	}

	public String getCustomer_label() {
		return customer_label;
	}

	public String getCustomer_contribution() {
		return customer_contribution;
	}

	public String getChild_name() {
		return child_name;
	}

	public String getChild_photo() {
		return child_photo;
	}

	public void setChild_photo(String child_photo) {
		this.child_photo = child_photo;
	}

	public String getChild_stu_no() {
		return child_stu_no;
	}

	public String getDelivery_name() {
		return delivery_name;
	}

	public String getDelivery_phone() {
		return delivery_phone;
	}

	public String getCode_area() {
		return code_area;
	}

	public String getProvince_code() {
		return province_code;
	}

	public String getCity_code() {
		return city_code;
	}

	public String getDistrict_code() {
		return district_code;
	}

	public String getDefault_takesite() {
		return default_takesite;
	}

	public String getIs_newuser() {
		return is_newuser;
	}

	public void setIs_newuser(String is_newuser) {
		this.is_newuser = is_newuser;
	}

	public String getHas_pwd() {
		return has_pwd;
	}

	public String getUnionid() {
		return unionid;
	}

	public void setUnionid(String unionid) {
		this.unionid = unionid;
	}
}
