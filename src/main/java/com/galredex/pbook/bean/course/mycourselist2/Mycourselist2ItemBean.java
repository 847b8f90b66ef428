/*
 * One course entry in the child's course list, delivered inside Mycourselist2RltDataBean.list.
 * Every value except the pin flag is a String with a plain getter and setter, so numbers such as
 * percent and the status codes reach callers as text and may be null. The pin flag isTop is a
 * primitive boolean that starts false.
 */
package com.galredex.pbook.bean.course.mycourselist2;

/**我的孩子所添加的课程列表条目bean*/
public class Mycourselist2ItemBean {
	private String course_id;//					String			课程Id
	private String course_list_pic;//	String			课程列表图片
	private String course_name;//	String			课程名称
	private String course_square_pic;//					String				课程广场图片
	private String lesson_id;  // 课程中节课ID
	private String lesson_pic;  // 课程中节课前面的图片
	private String period_id;
	private String period_name;  
	private String period_date_interval;  
	private String period_pos;
	private String show_lesson;  
	private String percent;   // 百分比
	private String period_lock;  
	private String period_desc;
	private String isdownload;
	private String course_order_status;
	private String paper_id;
	private String training_order_status;
	private String course_status;//课程的状态
	public String getCourse_status() {
		return course_status;
	}

	public void setCourse_status(String course_status) {
		this.course_status = course_status;
	}

	private String commend_desc;//推荐说明，可能为空
	
	/**
	 * Returns the pin flag. As a primitive it is never null, and a freshly created item reports
	 * false.
	 */
	public boolean isTop() {
		return isTop;
	}

	/**
	 * May return null or an empty string, so display code should check for both.
	 */
	public String getCommend_desc() {
		return commend_desc;
	}

	public void setCommend_desc(String commend_desc) {
		this.commend_desc = commend_desc;
	}

	/**
	 * Named setTop rather than setIsTop, so it pairs with isTop() as one boolean property.
	 */
	public void setTop(boolean isTop) {
		this.isTop = isTop;
	}
	//设置是否置顶
	private boolean isTop;
	
	public String getTraining_order_status() {
		return training_order_status;
	}

	public void setTraining_order_status(String training_order_status) {
		this.training_order_status = training_order_status;
	}
	public String getPaper_id() {
		return paper_id;
	}

	public void setPaper_id(String paper_id) {
		this.paper_id = paper_id;
	}

	/**
	 * Order statuses are kept as raw strings, and nothing here checks or maps their values.
	 */
	public String getCourse_order_status() {
		return course_order_status;
	}

	public void setCourse_order_status(String course_order_status) {
		this.course_order_status = course_order_status;
	}

	/**
	 * Returns the download flag as text rather than a boolean, so callers compare its string
	 * value.
	 */
	public String getIsdownload() {
		return isdownload;
	}

	public void setIsdownload(String isdownload) {
		this.isdownload = isdownload;
	}

	/**
	 * Has the same name as the course_id field sent by Ask4StickorderBean and
	 * HandleCourseRequestBean.
	 */
	public String getCourse_id() {
		return course_id;
	}

	public String getCourse_list_pic() {
		return course_list_pic;
	}

	public String getCourse_name() {
		return course_name;
	}

	public String getCourse_square_pic() {
		return course_square_pic;
	}

	public String getLesson_id() {
		return lesson_id;
	}

	public String getLesson_pic() {
		return lesson_pic;
	}

	public String getPeriod_id() {
		return period_id;
	}

	public String getPeriod_name() {
		return period_name;
	}

	public String getPeriod_date_interval() {
		return period_date_interval;
	}

	public String getPeriod_pos() {
		return period_pos;
	}

	public String getShow_lesson() {
		return show_lesson;
	}

	/**
	 * Returned as text, so callers that need a number must parse it and handle null or non-numeric
	 * values.
	 */
	public String getPercent() {
		return percent;
	}

	public String getPeriod_lock() {
		return period_lock;
	}

	public String getPeriod_desc() {
		return period_desc;
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}

	public void setCourse_list_pic(String course_list_pic) {
		this.course_list_pic = course_list_pic;
	}

	public void setCourse_name(String course_name) {
		this.course_name = course_name;
	}

	public void setCourse_square_pic(String course_square_pic) {
		this.course_square_pic = course_square_pic;
	}

	public void setLesson_id(String lesson_id) {
		this.lesson_id = lesson_id;
	}

	public void setLesson_pic(String lesson_pic) {
		this.lesson_pic = lesson_pic;
	}

	public void setPeriod_id(String period_id) {
		this.period_id = period_id;
	}

	public void setPeriod_name(String period_name) {
		this.period_name = period_name;
	}

	public void setPeriod_date_interval(String period_date_interval) {
		this.period_date_interval = period_date_interval;
	}

	public void setPeriod_pos(String period_pos) {
		this.period_pos = period_pos;
	}

	public void setShow_lesson(String show_lesson) {
		this.show_lesson = show_lesson;
	}

	public void setPercent(String percent) {
		this.percent = percent;
	}

	public void setPeriod_lock(String period_lock) {
		this.period_lock = period_lock;
	}

	public void setPeriod_desc(String period_desc) {
		this.period_desc = period_desc;
	}
		
}
