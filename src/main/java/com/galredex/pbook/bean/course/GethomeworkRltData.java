package com.galredex.pbook.bean.course;

import com.galredex.pbook.bean.course.homework.SteppropertylistBean;

import java.io.Serializable;
import java.util.List;

/**
 * The rlt_data of /course/gethomework.json: the user's hand-ins of a homework step (list), how many were handed in of how many allowed, the status ("0" none yet, else the newest hand-in's), the teacher's review and ratings (steppropertylist), the flower sent for it.
 */
public class GethomeworkRltData implements Serializable {

	private static final long serialVersionUID = 1L;

	private String status;
	private String submit_times;
	private String max_times;
	private List<Gethomeworkinfo> list;
	private String teacher_name;
	private String teacher_pic;
	private String teacher_desc;
	private String teacher_file_path;
	private String teahcer_submit_date;
	private String flower_status;
	private String hc_id;
	private List<SteppropertylistBean> steppropertylist;
	private String comment_info;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getSubmit_times() {
		return submit_times;
	}

	public String getMax_times() {
		return max_times;
	}

	public List<Gethomeworkinfo> getList() {
		return list;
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

	public String getTeahcer_submit_date() {
		return teahcer_submit_date;
	}

	public String getFlower_status() {
		return flower_status;
	}

	public void setFlower_status(String flower_status) {
		this.flower_status = flower_status;
	}

	public String getHc_id() {
		return hc_id;
	}

	public List<SteppropertylistBean> getSteppropertylist() {
		return steppropertylist;
	}

	public String getComment_info() {
		return comment_info;
	}
}
