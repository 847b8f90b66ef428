package com.galredex.pbook.bean.course;

import java.io.Serializable;
import java.util.List;

/**
 * The rlt_data of the course list replies: one page of courses and the total.
 */
public class CourselistRltData implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<Courselistinfo> courseList;
	private int page_id;
	private int total;

	public List<Courselistinfo> getCourseList() {
		return courseList;
	}

	public int getPage_id() {
		return page_id;
	}

	public int getTotal() {
		return total;
	}
}
