/*
 * Holds one earlier hand-in as read-only fields: its files, a merged recording, the hand-in date
 * and status, and the teacher's review with ratings.
 */
package com.galredex.pbook.bean.course.homeworkrecord;

import com.galredex.pbook.bean.course.homework.SteppropertylistBean;

import java.io.Serializable;
import java.util.List;

/**
 * One hand-in of a homework step: its files (list), the merged recording, when it was handed in, its status and the teacher's review.
 */
public class HomeworkRecordBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Each entry is one file with its text, and it is the list the gallery receives as
	 * HMRGalleryBean.list.
	 */
	private List<HCBean> list;
	/**
	 * A separate single file kept apart from the files in list.
	 */
	private String merge_file;
	private String customer_submit_date;
	private String status;
	private String teacher_name;
	private String teacher_pic;
	private String teacher_desc;
	private String teacher_file_path;
	/**
	 * Uses the same rating type as GethomeworkRltData, so both screens can read the teacher's
	 * ratings in the same way.
	 */
	private List<SteppropertylistBean> steppropertylist;

	public List<HCBean> getList() {
		return list;
	}

	public String getMerge_file() {
		return merge_file;
	}

	public String getCustomer_submit_date() {
		return customer_submit_date;
	}

	public String getStatus() {
		return status;
	}

	public String getTeacher_name() {
		return teacher_name;
	}

	public String getTeacher_pic() {
		return teacher_pic;
	}

	public String getTeacher_desc() {
		return teacher_desc;
	}

	public String getTeacher_file_path() {
		return teacher_file_path;
	}

	public List<SteppropertylistBean> getSteppropertylist() {
		return steppropertylist;
	}
}
