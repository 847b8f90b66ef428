/*
 * Carries a course age, name and id as public string fields for a query.
 */
package com.galredex.pbook.bean.home;

public class Query4CourseCancleBean {
	public String m_courseage;// 年龄参数
	public String m_coursename;// 课程名字参数
	public String m_courseid;// 课程id参数
}
