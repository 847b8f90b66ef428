/*
 * Holds one course's display data as strings, with plain accessors. isSame checks whether two
 * entries show the same content by comparing a subset of fields in order and returning false at
 * the first mismatch.
 */
package com.galredex.pbook.bean.home;

import java.io.Serializable;

public class CourseBean implements Serializable {

	/**
	 * Fixed serial version, so serialized instances can be read back only by a class that keeps
	 * the same id.
	 */
	private static final long serialVersionUID = 1L;
	private String course_id;// 课程id
	private String course_list_pic;// 课程列表图片
	private String course_price_desc;// 课程价格描述
	private String course_name;// 课程名称
	private String course_age_range;// 课程适龄范围
	private String course_desc;// 课程描述
	private String course_order_count;// 课程已预定数量
	private String course_comment_count;// 课程评论数量
	private String course_order_status;// 课程预定状态
	/**
	 * 课程等级
	 */
	private String course_level;

	/**
	 * 状态
	 */
	private String course_status;
	/**
	 * 课程等级图片
	 */
	private String course_level_pic;

	public String getCourse_age_range() {
		return course_age_range;
	}

	public String getCourse_comment_count() {
		return course_comment_count;
	}

	public String getCourse_desc() {
		return course_desc;
	}

	public String getCourse_id() {
		return course_id;
	}

	public String getCourse_level() {
		return course_level;
	}

	public String getCourse_level_pic() {
		return course_level_pic;
	}

	public String getCourse_list_pic() {
		return course_list_pic;
	}

	public String getCourse_name() {
		return course_name;
	}

	public String getCourse_order_count() {
		return course_order_count;
	}

	public String getCourse_order_status() {
		return course_order_status;
	}

	public String getCourse_price_desc() {
		return course_price_desc;
	}

	public String getCourse_square_pic() {
		return course_square_pic;
	}

	public String getCourse_status() {
		return course_status;
	}

	public String getTraining_order_status() {
		return training_order_status;
	}

	public void setCourse_age_range(String course_age_range) {
		this.course_age_range = course_age_range;
	}

	public void setCourse_comment_count(String course_comment_count) {
		this.course_comment_count = course_comment_count;
	}

	public void setCourse_desc(String course_desc) {
		this.course_desc = course_desc;
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}

	public void setCourse_level(String course_level) {
		this.course_level = course_level;
	}

	public void setCourse_level_pic(String course_level_pic) {
		this.course_level_pic = course_level_pic;
	}

	public void setCourse_list_pic(String course_list_pic) {
		this.course_list_pic = course_list_pic;
	}

	public void setCourse_name(String course_name) {
		this.course_name = course_name;
	}

	public void setCourse_order_count(String course_order_count) {
		this.course_order_count = course_order_count;
	}

	public void setCourse_order_status(String course_order_status) {
		this.course_order_status = course_order_status;
	}

	public void setCourse_price_desc(String course_price_desc) {
		this.course_price_desc = course_price_desc;
	}

	public void setCourse_square_pic(String course_square_pic) {
		this.course_square_pic = course_square_pic;
	}

	public void setCourse_status(String course_status) {
		this.course_status = course_status;
	}

	public void setTraining_order_status(String training_order_status) {
		this.training_order_status = training_order_status;
	}

	private String course_square_pic;// 课程广场图片

	private String training_order_status;// 训练营订单状态

	/**
	 * 判断逻辑相同
	 * 
	 * @param bean 被判断对象
	 */
	public boolean isSame(CourseBean bean) {
		// A null bean never counts as the same.
		if (bean == null) {
			return false;
		}
		// equals is called on this bean's own value, so each compared field of this bean must be
		// non-null; a null in the other bean just counts as a mismatch.
		if (!course_id.equals(bean.getCourse_id())) {
			return false;
		}
		if (!course_list_pic.equals(bean.getCourse_list_pic())) {
			return false;
		}
		// These getters return the fields directly, so this behaves the same as the direct field
		// reads above.
		if (!getCourse_price_desc().equals(bean.getCourse_price_desc())) {
			return false;
		}
		if (!getCourse_name().equals(bean.getCourse_name())) {
			return false;
		}
		if (!getCourse_age_range().equals(bean.getCourse_age_range())) {
			return false;
		}
		if (!getCourse_desc().equals(bean.getCourse_desc())) {
			return false;
		}
		// Counts are compared as text, so "05" and "5" count as different.
		if (!getCourse_order_count().equals(bean.getCourse_order_count())) {
			return false;
		}
		if (!getCourse_comment_count().equals(bean.getCourse_comment_count())) {
			return false;
		}
		if (!getCourse_order_status().equals(bean.getCourse_order_status())) {
			return false;
		}

		// Reached only when all nine fields match. course_level, course_status, course_level_pic,
		// course_square_pic and training_order_status may differ.
		return true;
	}

}
