/*
 * Groups one course's music steps under the course's id and name for the music list, and every
 * field can be set by the app.
 */
package com.galredex.pbook.bean.course;

import java.io.Serializable;
import java.util.List;

/**
 * One course of the course music list, with its music steps.
 */
public class MusicCourseListBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<StepLessBean> musicStepBean;
	private String course_id;
	private String course_name;
	/**
	 * Stored separately from musicStepBean and not recomputed when that list changes, so the two
	 * can disagree unless the caller updates both.
	 */
	private String step_count;

	public List<StepLessBean> getMusicStepBean() {
		return musicStepBean;
	}

	public void setMusicStepBean(List<StepLessBean> musicStepBean) {
		this.musicStepBean = musicStepBean;
	}

	public String getCourse_id() {
		return course_id;
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}

	public String getCourse_name() {
		return course_name;
	}

	public void setCourse_name(String course_name) {
		this.course_name = course_name;
	}

	public String getStep_count() {
		return step_count;
	}

	public void setStep_count(String step_count) {
		this.step_count = step_count;
	}
}
