/*
 * Plain mutable holder of list row values with public fields and no behaviour; it is not
 * Serializable.
 */
package com.galredex.pbook.bean.course;

public class CourseCache4ListBean {

	public int type;
	public boolean istitle;
	public String title;
	public String courseid;
	public String lessonsize;
	
	public String coursename;
	public int deletestaus;
}
