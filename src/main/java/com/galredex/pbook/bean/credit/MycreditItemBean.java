package com.galredex.pbook.bean.credit;

import java.io.Serializable;

/**
 * One points entry of the user: what gave them, how many, when.
 */
public class MycreditItemBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String points;
	private String points_desc;
	private String points_get_date;

	public String getPoints() {
		return points;
	}

	public String getPoints_desc() {
		return points_desc;
	}

	public String getPoints_get_date() {
		return points_get_date;
	}
}
