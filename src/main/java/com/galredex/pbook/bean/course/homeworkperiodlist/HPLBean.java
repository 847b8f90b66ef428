package com.galredex.pbook.bean.course.homeworkperiodlist;

/**
 * A period with homework of the user.
 */
public class HPLBean {

	private String period_id;
	private String period_name;

	public String getPeriod_id() {
		return period_id;
	}

	public String getPeriod_name() {
		return period_name;
	}
}
