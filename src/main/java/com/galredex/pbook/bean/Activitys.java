/*
 * Carries one activity row from reply JSON, with the activity itself, its store and distance, and
 * the user's sign-up to it. Every field is a String, even status and distance, so callers parse or
 * compare them as text.
 */
package com.galredex.pbook.bean;

import java.io.Serializable;

/**
 * An activity (event) row of the activity and sign-up lists, as the server's JSON gives it.
 */
public class Activitys implements Serializable {
	private static final long serialVersionUID = 1L;
	private String activity_id;
	private String activity_address;
	private String activity_smallphoto;
	private String activity_status;
	private String activity_title;
	private String activity_type;
	/**
	 * Only signup_id and activity_id have setters. These are the fields code can change after the
	 * row is read.
	 */
	private String signup_id;
	private String signup_status;
	/**
	 * Distance arrives as text, as the server formats it.
	 */
	private String site_distance;
	private String store_id;

	public String getActivity_address() {
		return activity_address;
	}

	public String getActivity_smallphoto() {
		return activity_smallphoto;
	}

	public String getActivity_status() {
		return activity_status;
	}

	public String getActivity_title() {
		return activity_title;
	}

	public String getActivity_type() {
		return activity_type;
	}

	public String getSignup_id() {
		return signup_id;
	}

	/**
	 * Lets a screen record a new sign-up on a row already shown without reloading the list.
	 */
	public void setSignup_id(String signup_id) {
		this.signup_id = signup_id;
	}

	public String getSignup_status() {
		return signup_status;
	}

	public String getSite_distance() {
		return site_distance;
	}

	public String getStore_id() {
		return store_id;
	}

	/**
	 * Lets code build or re-point a row by id alone.
	 */
	public void setActivity_id(String activity_id) {
		this.activity_id = activity_id;
	}

	public String getActivity_id() {
		return activity_id;
	}
}
