package com.galredex.pbook.bean.course.homeworkperiodlist;

/**
 * One entry of the homework filter: a course (type "1") or a period (type "2"); id "-100" is
 * "all".
 */
public class MyhomeworkClassBean {

	public String id;
	public String type;
	public String name;
}
