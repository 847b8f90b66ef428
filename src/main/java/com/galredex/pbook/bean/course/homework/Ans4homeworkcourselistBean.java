/*
 * Carries the reply listing the courses that have homework, with one HomeworkCourselistRltData per
 * course in rlt_data.
 */
package com.galredex.pbook.bean.course.homework;

import com.galredex.pbook.bean.Response;

import java.util.List;

/** Reply of /course/homeworkcourselist.json. */
public class Ans4homeworkcourselistBean extends Response {

	private List<HomeworkCourselistRltData> rlt_data;

	public List<HomeworkCourselistRltData> getRlt_data() {
		return rlt_data;
	}
}
