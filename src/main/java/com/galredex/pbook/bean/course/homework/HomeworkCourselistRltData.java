package com.galredex.pbook.bean.course.homework;

/**
 * A course with homework of the user.
 */
public class HomeworkCourselistRltData {

	private String course_id;
	private String course_name;

	public String getCourse_id() {
		return course_id;
	}

	public String getCourse_name() {
		return course_name;
	}
}
