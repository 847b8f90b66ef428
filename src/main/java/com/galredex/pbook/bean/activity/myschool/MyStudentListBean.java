/*
 * Holds one page of a channel's student list as returned in MyStudentListResultBean: the total and
 * page_id strings plus a list of ListBean records, each describing one customer. It has plain
 * getters and setters only. No value is checked, converted or defaulted, so every field stays null
 * until set.
 */
package com.galredex.pbook.bean.activity.myschool;

import java.util.List;

public class MyStudentListBean {

	/**
	 * Kept as text. A caller deciding whether more pages exist must parse it and cope with null
	 * when it was never set.
	 */
	private String total;
	/**
	 * Page number as a string. To ask for another page, a caller sets a page_id on a new
	 * MyStudentListRequestBean, and this value must be parsed before any arithmetic, e.g. "2" to
	 * 2.
	 */
	private String page_id;

	/**
	 * Null until setList is called. Callers should check for null as well as emptiness before
	 * iterating.
	 */
	private List<ListBean> list;

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getPage_id() {
		return page_id;
	}

	public void setPage_id(String page_id) {
		this.page_id = page_id;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes made through it are seen by every
	 * later caller.
	 */
	public List<ListBean> getList() {
		return list;
	}

	public void setList(List<ListBean> list) {
		this.list = list;
	}

	/**
	 * Static nested, so it can be created without a MyStudentListBean instance, unlike the inner
	 * MySchoolInfo. Only six fields are typed String: child_photo, customer_photo, customer_name,
	 * customer_age, customer_id and customer_stu_no. Every other field is Object.
	 */
	public static class ListBean {
		private String child_photo;
		/**
		 * Object fields carry no type of their own, so code reading them must test the runtime
		 * type with instanceof or use toString before treating the value as text or a number.
		 */
		private Object customer_status;
		private Object child_stu_no;
		private Object delay_coupon;
		private Object customer_code;
		private Object customer_address;
		private Object platform;
		private Object customer_experience;
		private Object customer_contribution;
		private Object customer_level;
		/**
		 * Phone is Object here, unlike the String phone fields of the login request beans.
		 * Displaying it through String.valueOf turns a null into the text "null" instead of
		 * throwing.
		 */
		private Object customer_phone;
		private Object default_takesitename;
		private Object city_code;
		private Object customer_password;
		private Object has_pwd;
		private Object customer_area;
		private Object vip_valid_date;
		private Object delivery_phone;
		private Object customer_label;
		private Object customer_zipcode;
		private String customer_photo;
		private Object province_code;
		private Object register_date;
		private Object customer_birthday;
		private Object customer_type;
		private Object customer_account;
		private Object district_code;
		private String customer_name;
		private Object customer_gender;
		private Object unionid;
		/**
		 * Age kept as text. Sorting or grouping by age needs Integer.parseInt, which throws
		 * NumberFormatException on null, empty or non-numeric input.
		 */
		private String customer_age;
		private String customer_id;
		private Object customer_devote;
		private Object delivery_name;
		private Object child_name;
		private Object customer_points;
		private Object customer_referee;
		private Object lock_reason;
		/**
		 * Student number as text, so leading zeros survive because it is never converted to a
		 * number here.
		 */
		private String customer_stu_no;
		private Object default_takesite;
		private Object code_area;

		/**
		 * Returns the stored string as is, with no defaulting of null or empty, so an image loader
		 * must handle either.
		 */
		public String getChild_photo() {
			return child_photo;
		}

		public void setChild_photo(String child_photo) {
			this.child_photo = child_photo;
		}

		/**
		 * Returns Object. For example, if the stored value is the Integer 1, casting it to String
		 * would throw ClassCastException, so check the type first.
		 */
		public Object getCustomer_status() {
			return customer_status;
		}

		public void setCustomer_status(Object customer_status) {
			this.customer_status = customer_status;
		}

		public Object getChild_stu_no() {
			return child_stu_no;
		}

		public void setChild_stu_no(Object child_stu_no) {
			this.child_stu_no = child_stu_no;
		}

		public Object getDelay_coupon() {
			return delay_coupon;
		}

		public void setDelay_coupon(Object delay_coupon) {
			this.delay_coupon = delay_coupon;
		}

		public Object getCustomer_code() {
			return customer_code;
		}

		public void setCustomer_code(Object customer_code) {
			this.customer_code = customer_code;
		}

		public Object getCustomer_address() {
			return customer_address;
		}

		public void setCustomer_address(Object customer_address) {
			this.customer_address = customer_address;
		}

		public Object getPlatform() {
			return platform;
		}

		public void setPlatform(Object platform) {
			this.platform = platform;
		}

		public Object getCustomer_experience() {
			return customer_experience;
		}

		public void setCustomer_experience(Object customer_experience) {
			this.customer_experience = customer_experience;
		}

		public Object getCustomer_contribution() {
			return customer_contribution;
		}

		public void setCustomer_contribution(Object customer_contribution) {
			this.customer_contribution = customer_contribution;
		}

		public Object getCustomer_level() {
			return customer_level;
		}

		public void setCustomer_level(Object customer_level) {
			this.customer_level = customer_level;
		}

		public Object getCustomer_phone() {
			return customer_phone;
		}

		public void setCustomer_phone(Object customer_phone) {
			this.customer_phone = customer_phone;
		}

		public Object getDefault_takesitename() {
			return default_takesitename;
		}

		public void setDefault_takesitename(Object default_takesitename) {
			this.default_takesitename = default_takesitename;
		}

		public Object getCity_code() {
			return city_code;
		}

		public void setCity_code(Object city_code) {
			this.city_code = city_code;
		}

		public Object getCustomer_password() {
			return customer_password;
		}

		public void setCustomer_password(Object customer_password) {
			this.customer_password = customer_password;
		}

		/**
		 * Returns Object, so the flag could hold a Boolean, a Number or a String. Testing it needs
		 * a branch on the type rather than a plain boolean check.
		 */
		public Object getHas_pwd() {
			return has_pwd;
		}

		public void setHas_pwd(Object has_pwd) {
			this.has_pwd = has_pwd;
		}

		public Object getCustomer_area() {
			return customer_area;
		}

		public void setCustomer_area(Object customer_area) {
			this.customer_area = customer_area;
		}

		/**
		 * The date is held as an Object with no parsing here, and formatting or comparing it is
		 * left to the caller.
		 */
		public Object getVip_valid_date() {
			return vip_valid_date;
		}

		public void setVip_valid_date(Object vip_valid_date) {
			this.vip_valid_date = vip_valid_date;
		}

		public Object getDelivery_phone() {
			return delivery_phone;
		}

		public void setDelivery_phone(Object delivery_phone) {
			this.delivery_phone = delivery_phone;
		}

		public Object getCustomer_label() {
			return customer_label;
		}

		public void setCustomer_label(Object customer_label) {
			this.customer_label = customer_label;
		}

		public Object getCustomer_zipcode() {
			return customer_zipcode;
		}

		public void setCustomer_zipcode(Object customer_zipcode) {
			this.customer_zipcode = customer_zipcode;
		}

		public String getCustomer_photo() {
			return customer_photo;
		}

		public void setCustomer_photo(String customer_photo) {
			this.customer_photo = customer_photo;
		}

		public Object getProvince_code() {
			return province_code;
		}

		public void setProvince_code(Object province_code) {
			this.province_code = province_code;
		}

		public Object getRegister_date() {
			return register_date;
		}

		public void setRegister_date(Object register_date) {
			this.register_date = register_date;
		}

		public Object getCustomer_birthday() {
			return customer_birthday;
		}

		public void setCustomer_birthday(Object customer_birthday) {
			this.customer_birthday = customer_birthday;
		}

		public Object getCustomer_type() {
			return customer_type;
		}

		public void setCustomer_type(Object customer_type) {
			this.customer_type = customer_type;
		}

		public Object getCustomer_account() {
			return customer_account;
		}

		public void setCustomer_account(Object customer_account) {
			this.customer_account = customer_account;
		}

		public Object getDistrict_code() {
			return district_code;
		}

		public void setDistrict_code(Object district_code) {
			this.district_code = district_code;
		}

		public String getCustomer_name() {
			return customer_name;
		}

		public void setCustomer_name(String customer_name) {
			this.customer_name = customer_name;
		}

		public Object getCustomer_gender() {
			return customer_gender;
		}

		public void setCustomer_gender(Object customer_gender) {
			this.customer_gender = customer_gender;
		}

		public Object getUnionid() {
			return unionid;
		}

		public void setUnionid(Object unionid) {
			this.unionid = unionid;
		}

		public String getCustomer_age() {
			return customer_age;
		}

		public void setCustomer_age(String customer_age) {
			this.customer_age = customer_age;
		}

		public String getCustomer_id() {
			return customer_id;
		}

		public void setCustomer_id(String customer_id) {
			this.customer_id = customer_id;
		}

		public Object getCustomer_devote() {
			return customer_devote;
		}

		public void setCustomer_devote(Object customer_devote) {
			this.customer_devote = customer_devote;
		}

		public Object getDelivery_name() {
			return delivery_name;
		}

		public void setDelivery_name(Object delivery_name) {
			this.delivery_name = delivery_name;
		}

		public Object getChild_name() {
			return child_name;
		}

		public void setChild_name(Object child_name) {
			this.child_name = child_name;
		}

		public Object getCustomer_points() {
			return customer_points;
		}

		public void setCustomer_points(Object customer_points) {
			this.customer_points = customer_points;
		}

		public Object getCustomer_referee() {
			return customer_referee;
		}

		public void setCustomer_referee(Object customer_referee) {
			this.customer_referee = customer_referee;
		}

		public Object getLock_reason() {
			return lock_reason;
		}

		public void setLock_reason(Object lock_reason) {
			this.lock_reason = lock_reason;
		}

		public String getCustomer_stu_no() {
			return customer_stu_no;
		}

		public void setCustomer_stu_no(String customer_stu_no) {
			this.customer_stu_no = customer_stu_no;
		}

		public Object getDefault_takesite() {
			return default_takesite;
		}

		public void setDefault_takesite(Object default_takesite) {
			this.default_takesite = default_takesite;
		}

		public Object getCode_area() {
			return code_area;
		}

		/**
		 * Like every setter in this class, it stores the reference without validation, so passing
		 * null clears the value.
		 */
		public void setCode_area(Object code_area) {
			this.code_area = code_area;
		}
	}
}
