/*
 * Holds one sign-up together with details of the activity it belongs to, as twenty-nine String
 * properties with matching getters and setters. Values are stored exactly as set: no field is
 * parsed, trimmed or validated, and an unset field reads back as null. Unlike Ans4servicepay it
 * does not implement Serializable, so writing an instance with Java object serialization fails
 * with NotSerializableException.
 */
package com.galredex.pbook.bean.activity;

public class Ans4signupdetails {

	private String activity_address;
	private String activity_basic_url;
	private String activity_content;
	/**
	 * Both fee fields are Strings, so neither is known to be numeric and nothing requires the
	 * discount fee to be below the full fee.
	 */
	private String activity_discount_fee;
	private String activity_fee;
	private String activity_hotspot;
	private String activity_id;
	/**
	 * Coordinates are kept as text; distance or map code must parse them, and a null or malformed
	 * value only shows up there.
	 */
	private String activity_latitude;
	private String activity_longitude;
	private String activity_phone;
	private String activity_photo;
	private String activity_smallphoto;
	private String activity_status;
	private String activity_tip;
	private String activity_title;
	private String activity_type;
	/**
	 * Like time_range below, this range is a single String whose format the class neither defines
	 * nor checks.
	 */
	private String age_range;
	/**
	 * Dates here are plain Strings too, so their format is not enforced and comparing them as text
	 * may not follow date order.
	 */
	private String signup_birthdate;
	private String signup_date;
	private String signup_gender;
	private String signup_id;
	private String signup_name;
	private String signup_phone;
	/**
	 * The from and to bounds are separate Strings, with no check that from comes before to or that
	 * both are set together.
	 */
	private String signup_rangefrom;
	private String signup_rangeto;
	private String signup_status;
	/**
	 * site_distance is stored, not computed: nothing in this class derives it from
	 * activity_latitude and activity_longitude.
	 */
	private String site_distance;
	private String store_status;
	private String time_range;

	/**
	 * Every getter returns the field reference directly, so a null from an unset field passes
	 * straight to the caller.
	 */
	public String getActivity_address() {
		return activity_address;
	}

	public String getActivity_basic_url() {
		return activity_basic_url;
	}

	public String getActivity_content() {
		return activity_content;
	}

	public String getActivity_discount_fee() {
		return activity_discount_fee;
	}

	public String getActivity_fee() {
		return activity_fee;
	}

	public String getActivity_hotspot() {
		return activity_hotspot;
	}

	public String getActivity_id() {
		return activity_id;
	}

	/**
	 * Returns raw text; Double.parseDouble on it throws NullPointerException when unset and
	 * NumberFormatException when non-numeric.
	 */
	public String getActivity_latitude() {
		return activity_latitude;
	}

	public String getActivity_longitude() {
		return activity_longitude;
	}

	public String getActivity_phone() {
		return activity_phone;
	}

	public String getActivity_photo() {
		return activity_photo;
	}

	public String getActivity_smallphoto() {
		return activity_smallphoto;
	}

	public String getActivity_status() {
		return activity_status;
	}

	public String getActivity_tip() {
		return activity_tip;
	}

	public String getActivity_title() {
		return activity_title;
	}

	public String getActivity_type() {
		return activity_type;
	}

	public String getAge_range() {
		return age_range;
	}

	public String getSignup_birthdate() {
		return signup_birthdate;
	}

	public String getSignup_date() {
		return signup_date;
	}

	public String getSignup_gender() {
		return signup_gender;
	}

	public String getSignup_id() {
		return signup_id;
	}

	public String getSignup_name() {
		return signup_name;
	}

	public String getSignup_phone() {
		return signup_phone;
	}

	public String getSignup_rangefrom() {
		return signup_rangefrom;
	}

	public String getSignup_rangeto() {
		return signup_rangeto;
	}

	public String getSignup_status() {
		return signup_status;
	}

	public String getSite_distance() {
		return site_distance;
	}

	public String getStore_status() {
		return store_status;
	}

	public String getTime_range() {
		return time_range;
	}

	/**
	 * Setters overwrite without looking at the old value, so passing null clears a field.
	 */
	public void setActivity_address(String activity_address) {
		this.activity_address = activity_address;
	}

	public void setActivity_basic_url(String activity_basic_url) {
		this.activity_basic_url = activity_basic_url;
	}

	public void setActivity_content(String activity_content) {
		this.activity_content = activity_content;
	}

	public void setActivity_discount_fee(String activity_discount_fee) {
		this.activity_discount_fee = activity_discount_fee;
	}

	public void setActivity_fee(String activity_fee) {
		this.activity_fee = activity_fee;
	}

	public void setActivity_hotspot(String activity_hotspot) {
		this.activity_hotspot = activity_hotspot;
	}

	public void setActivity_id(String activity_id) {
		this.activity_id = activity_id;
	}

	public void setActivity_latitude(String activity_latitude) {
		this.activity_latitude = activity_latitude;
	}

	public void setActivity_longitude(String activity_longitude) {
		this.activity_longitude = activity_longitude;
	}

	public void setActivity_phone(String activity_phone) {
		this.activity_phone = activity_phone;
	}

	public void setActivity_photo(String activity_photo) {
		this.activity_photo = activity_photo;
	}

	public void setActivity_smallphoto(String activity_smallphoto) {
		this.activity_smallphoto = activity_smallphoto;
	}

	public void setActivity_status(String activity_status) {
		this.activity_status = activity_status;
	}

	public void setActivity_tip(String activity_tip) {
		this.activity_tip = activity_tip;
	}

	public void setActivity_title(String activity_title) {
		this.activity_title = activity_title;
	}

	public void setActivity_type(String activity_type) {
		this.activity_type = activity_type;
	}

	public void setAge_range(String age_range) {
		this.age_range = age_range;
	}

	public void setSignup_birthdate(String signup_birthdate) {
		this.signup_birthdate = signup_birthdate;
	}

	public void setSignup_date(String signup_date) {
		this.signup_date = signup_date;
	}

	public void setSignup_gender(String signup_gender) {
		this.signup_gender = signup_gender;
	}

	public void setSignup_id(String signup_id) {
		this.signup_id = signup_id;
	}

	public void setSignup_name(String signup_name) {
		this.signup_name = signup_name;
	}

	public void setSignup_phone(String signup_phone) {
		this.signup_phone = signup_phone;
	}

	/**
	 * Because the bounds are set one at a time, an instance can hold only one end of the range.
	 */
	public void setSignup_rangefrom(String signup_rangefrom) {
		this.signup_rangefrom = signup_rangefrom;
	}

	public void setSignup_rangeto(String signup_rangeto) {
		this.signup_rangeto = signup_rangeto;
	}

	public void setSignup_status(String signup_status) {
		this.signup_status = signup_status;
	}

	public void setSite_distance(String site_distance) {
		this.site_distance = site_distance;
	}

	public void setStore_status(String store_status) {
		this.store_status = store_status;
	}

	/**
	 * Each property is independent, so the order in which setters are called does not change the
	 * result.
	 */
	public void setTime_range(String time_range) {
		this.time_range = time_range;
	}
	
}
