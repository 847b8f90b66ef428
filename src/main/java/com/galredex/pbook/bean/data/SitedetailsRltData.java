/*
 * Holds one site's details as read-only fields: contact, address, map position, photo and hours,
 * plus any classes as SubSiteBean entries.
 */
package com.galredex.pbook.bean.data;

import java.io.Serializable;
import java.util.List;

/**
 * rlt_data of the site details reply (SitedetailsResponse): the site and, for a kindergarten, its classes.
 */
public class SitedetailsRltData implements Serializable {
	private static final long serialVersionUID = 1L;
	private String child_name;
	private String contact_phone;
	private String site_address;
	/**
	 * Distance is text as sent, with no unit fixed here.
	 */
	private String site_distance;
	private String site_id;
	/**
	 * Latitude and longitude are text, so parse both before using them as coordinates.
	 */
	private String site_latitude;
	private String site_longitude;
	private String site_name;
	private String site_photo;
	/**
	 * Nothing here gives the list a default, so it is null if never filled; check before
	 * iterating.
	 */
	private List<SubSiteBean> subSiteBean;
	private String takebook_hours;

	public String getChild_name() {
		return child_name;
	}

	public String getContact_phone() {
		return contact_phone;
	}

	public String getSite_address() {
		return site_address;
	}

	public String getSite_distance() {
		return site_distance;
	}

	public String getSite_id() {
		return site_id;
	}

	public String getSite_latitude() {
		return site_latitude;
	}

	public String getSite_longitude() {
		return site_longitude;
	}

	public String getSite_name() {
		return site_name;
	}

	public String getSite_photo() {
		return site_photo;
	}

	public List<SubSiteBean> getSubSiteBean() {
		return subSiteBean;
	}

	public String getTakebook_hours() {
		return takebook_hours;
	}
}
