/*
 * Public string fields describing one course order: its id, course, status and remaining time.
 */
package com.galredex.pbook.bean.home;

public class Query4orderBean {

	public String order_id;// 订单的Id
	public String coursename;// 课程名称
	public String courseid;// 课程id
	public String show_lesson;
	public String course_order_status;// 课程订单状态

	public String left_second; // 剩余时间（秒）
}
