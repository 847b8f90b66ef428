/*
 * Holds one group's study progress as returned in StudyProgressListResultBean: group id, name,
 * order id, overall progress and can-pickup fee, plus per-course progress in CourseListBean
 * entries. The isShow flag is client-side state that starts false and changes only through
 * setShow.
 */
package com.galredex.pbook.bean.activity.myschool;

import java.util.List;

/**
 * 
 * @Description: 学习进度中的 bean
 * 
 */
public class StudyProgressListBean {
	private String group_id;
	/**
	 * Group-level progress as text, kept separately from each course's own progress; nothing here
	 * derives one from the other.
	 */
	private String progress;
	private String can_pickup_fee;
	private String group_name;
	private String group_order_id;
	/**
	 * Null until setCourse_list is called, and the getter returns this same list rather than a
	 * copy.
	 */
	private List<CourseListBean> course_list;

	/**
	 * 
	 * @Description: 进度单商品的的bean
	 * 
	 */
	public static class CourseListBean {
		private String course_name;
		private String progress;

		public String getCourse_name() {
			return course_name;
		}

		public String getProgress() {
			return progress;
		}

		public void setCourse_name(String course_name) {
			this.course_name = course_name;
		}

		public void setProgress(String progress) {
			this.progress = progress;
		}

	}

	public String getCan_pickup_fee() {
		return can_pickup_fee;
	}

	public List<CourseListBean> getCourse_list() {
		return course_list;
	}

	public String getGroup_id() {
		return group_id;
	}

	public String getGroup_name() {
		return group_name;
	}

	public String getGroup_order_id() {
		return group_order_id;
	}

	public String getProgress() {
		return progress;
	}

	public void setCan_pickup_fee(String can_pickup_fee) {
		this.can_pickup_fee = can_pickup_fee;
	}

	public void setCourse_list(List<CourseListBean> course_list) {
		this.course_list = course_list;
	}

	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}

	public void setGroup_order_id(String group_order_id) {
		this.group_order_id = group_order_id;
	}

	public void setProgress(String progress) {
		this.progress = progress;
	}

	// 标记外层 是否显示进度的属性
	private boolean isShow = false;

	public boolean isShow() {
		return isShow;
	}

	public void setShow(boolean isShow) {
		this.isShow = isShow;
	}

}
