/*
 * Carries one pick-up site from the site query and detail replies. The chosen site is kept in the
 * session. All fields are Strings, including coordinates, distance and status, so any numeric use
 * needs parsing and a check for null.
 */
package com.galredex.pbook.bean;

import java.io.Serializable;

/**
 * A book-lending (pick-up) site of "site/sitequery.json" and "site/sitedetails.json"; the chosen
 * one is kept in the session (GxtCacheHelper.saveSite).
 */
public class Sites implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * site_id, name, address and the site_ coordinate pair have setters. A Sites can be built by
	 * hand from just these. The other fields stay null unless deserialized.
	 */
	private String site_id;
	private String site_name;
	private String short_name;
	private String site_area;
	private String site_address;
	private String contact_phone;
	private String business_hours;
	private String takebook_hours;
	private String site_smallphoto;
	/**
	 * Distance is text as the server formats it. It is not computed here.
	 */
	private String site_distance;
	/**
	 * Latitude and longitude are decimal text. Parse them before use and expect null when the
	 * reply leaves them out.
	 */
	private String site_longitude;
	private String site_latitude;
	/**
	 * A second coordinate pair with no setters. It is filled only from JSON and kept apart from
	 * the site_ pair.
	 */
	private String s_longitude;
	private String s_latitude;
	/**
	 * Text status as sent. Nothing here interprets it.
	 */
	private String default_site_status;

	public String getSite_id() {
		return site_id;
	}

	public void setSite_id(String site_id) {
		this.site_id = site_id;
	}

	public String getSite_name() {
		return site_name;
	}

	public void setSite_name(String site_name) {
		this.site_name = site_name;
	}

	public String getShort_name() {
		return short_name;
	}

	public String getSite_area() {
		return site_area;
	}

	public String getSite_address() {
		return site_address;
	}

	public void setSite_address(String site_address) {
		this.site_address = site_address;
	}

	public String getContact_phone() {
		return contact_phone;
	}

	public String getBusiness_hours() {
		return business_hours;
	}

	public String getTakebook_hours() {
		return takebook_hours;
	}

	public String getSite_smallphoto() {
		return site_smallphoto;
	}

	public String getSite_distance() {
		return site_distance;
	}

	public String getSite_longitude() {
		return site_longitude;
	}

	/**
	 * The coordinate setters take text, so no range or format is checked.
	 */
	public void setSite_longitude(String site_longitude) {
		this.site_longitude = site_longitude;
	}

	public String getSite_latitude() {
		return site_latitude;
	}

	public void setSite_latitude(String site_latitude) {
		this.site_latitude = site_latitude;
	}

	public String getS_longitude() {
		return s_longitude;
	}

	public String getS_latitude() {
		return s_latitude;
	}

	public String getDefault_site_status() {
		return default_site_status;
	}
}
