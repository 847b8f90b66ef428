/*
 * Holds one class of a kindergarten site: its id, name and a default-status value, all text and
 * read-only once filled.
 */
package com.galredex.pbook.bean.data;

import java.io.Serializable;

/**
 * A class (sub site) of a kindergarten site.
 */
public class SubSiteBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * A String, so compare the text rather than treating it as a boolean.
	 */
	private String default_subsite_status;
	private String sub_site_id;
	private String sub_site_name;

	public String getDefault_subsite_status() {
		return default_subsite_status;
	}

	public String getSub_site_id() {
		return sub_site_id;
	}

	public String getSub_site_name() {
		return sub_site_name;
	}
}
