/*
 * Represents one course step with its course, period and lesson context, status strings, homework
 * and theme fields, selection and completion flags, a list of answers and try flags. The static
 * switch2Stepinfo builds an instance from an Ans4scancoursebookRltData by copying a subset of its
 * fields, and everything else keeps its field default. The class is Serializable, so every
 * non-null referenced object, including each answer in answerList, must itself be serializable for
 * writing an instance to succeed. Most state goes through getters and setters, while three public
 * fields are assigned directly.
 */
package com.galredex.pbook.bean.course;

import com.galredex.pbook.bean.activity.scancoursebook.Ans4scancoursebookRltData;
import com.galredex.pbook.bean.home.studyplan.CourseAnswerInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class Stepinfo implements Serializable {
	/**
	 * Fixed version id, so serialized instances stay readable across compatible field changes as
	 * long as this value is unchanged.
	 */
	private static final long serialVersionUID = 1L;
	
	private String course3apple;
	private String course_id;
	private String course_name;
	private String lesson_id;
	private String period_name;
	private String period_id;
	private String step_id;
	private String step_name;
	private String step_pic;
	private String step_pic_type;
	private String step_status;
	private String training_step_status;
	private String taskId;
	private String submit_homework;
	private String step_properties;
	private String step_theme;
	private String step_type;
	private String showStepName;
	// 是否选中状态
	private boolean isChoose;
	/**
	 * Starts true, so a step reports completed unless setCompleted(false) is called;
	 * switch2Stepinfo leaves it true.
	 */
	private boolean isCompleted=true;
	/**
	 * A boxed Boolean that starts false; setMultiple(null) is accepted, after which getMultiple
	 * returns null and unboxing that value throws NullPointerException.
	 */
	private Boolean isMultiple=false;
	/**
	 * Declared as ArrayList and stored by reference, so the setter shares the caller's list rather
	 * than copying it.
	 */
	private ArrayList<CourseAnswerInfo> answerList;
	private boolean istry;
	private String video_auto_play;
	private boolean isNewTry;

	/**
	 * Public fields with no accessors; they start null or false and switch2Stepinfo does not fill
	 * them.
	 */
	public String training_id;

	public String custom_avagescore;

	public boolean isDownloadVideo;

	public String getTraining_step_status() {
		return training_step_status;
	}

	public void setTraining_step_status(String training_step_status) {
		this.training_step_status = training_step_status;
	}

	// 转换对象
	public static Stepinfo switch2Stepinfo(Ans4scancoursebookRltData data) {
		if (data == null) {
			return null;
		}
		Stepinfo stepinfo = new Stepinfo();
		stepinfo.istry = false;
		stepinfo.step_id = data.getStep_id();
		stepinfo.step_type = data.getStep_type();
		stepinfo.course_id = data.getCourse_id();
		stepinfo.period_id = data.getPeriod_id();
		stepinfo.lesson_id = data.getLesson_id();
		stepinfo.period_name = data.getPeriod_name();
		stepinfo.course_name = data.getCourse_name();
		stepinfo.step_name = data.getStep_name();
		stepinfo.course_name = data.getCourse_name();
		stepinfo.step_pic = data.getStep_pic();
		stepinfo.step_properties = data.getStep_properties();
		stepinfo.submit_homework = data.getSubmit_homework();
		// The theme goes through its setter while the other fields are assigned directly; both
		// paths store the value unchanged.
		stepinfo.setStep_theme(data.getStep_theme());
		return stepinfo;
	}


	public void setStep_theme(String step_theme) {
		this.step_theme = step_theme;
	}


	public String getShowStepName() {
		return showStepName;
	}

	public void setShowStepName(String showStepName) {
		this.showStepName = showStepName;
	}

	public String getCourse3apple() {
		return course3apple;
	}

	public void setCourse3apple(String course3apple) {
		this.course3apple = course3apple;
	}

	public String getCourse_id() {
		return course_id;
	}

	public String getCourse_name() {
		return course_name;
	}

	public String getLesson_id() {
		return lesson_id;
	}

	public String getPeriod_name() {
		return period_name;
	}

	public String getPeriod_id() {
		return period_id;
	}

	public String getStep_id() {
		return step_id;
	}

	public String getStep_name() {
		return step_name;
	}

	public String getStep_pic() {
		return step_pic;
	}

	public String getStep_pic_type() {
		return step_pic_type;
	}

	public String getStep_status() {
		return step_status;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getSubmit_homework() {
		return submit_homework;
	}

	public String getStep_properties() {
		return step_properties;
	}

	public String getStep_theme() {
		return step_theme;
	}

	public String getStep_type() {
		return step_type;
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}

	public void setCourse_name(String course_name) {
		this.course_name = course_name;
	}

	public void setLesson_id(String lesson_id) {
		this.lesson_id = lesson_id;
	}

	public void setPeriod_name(String period_name) {
		this.period_name = period_name;
	}

	public void setPeriod_id(String period_id) {
		this.period_id = period_id;
	}

	public void setStep_id(String step_id) {
		this.step_id = step_id;
	}

	public void setStep_name(String step_name) {
		this.step_name = step_name;
	}

	public void setStep_pic(String step_pic) {
		this.step_pic = step_pic;
	}

	public void setStep_pic_type(String step_pic_type) {
		this.step_pic_type = step_pic_type;
	}

	public void setStep_status(String step_status) {
		this.step_status = step_status;
	}

	public void setSubmit_homework(String submit_homework) {
		this.submit_homework = submit_homework;
	}

	public void setStep_properties(String step_properties) {
		this.step_properties = step_properties;
	}

	public void setStep_type(String step_type) {
		this.step_type = step_type;
	}

	public boolean isChoose() {
		return isChoose;
	}

	public void setChoose(boolean isChoose) {
		this.isChoose = isChoose;
	}

	public ArrayList<CourseAnswerInfo> getAnswerList() {
		return answerList;
	}

	public void setAnswerList(ArrayList<CourseAnswerInfo> answerList) {
		this.answerList = answerList;
	}

	public Boolean getMultiple() {
		return isMultiple;
	}

	public void setMultiple(Boolean multiple) {
		isMultiple = multiple;
	}

	public boolean isCompleted() {
		return isCompleted;
	}

	public void setCompleted(boolean completed) {
		isCompleted = completed;
	}

	/**
	 * This getter is named istry after the field, rather than in the isX form used by the other
	 * boolean getters here.
	 */
	public boolean istry() {
		return istry;
	}

	public void setIstry(boolean istry) {
		this.istry = istry;
	}

	public String getVideo_auto_play() {
		return video_auto_play;
	}

	public void setVideo_auto_play(String video_auto_play) {
		this.video_auto_play = video_auto_play;
	}

	public boolean isNewTry() {
		return isNewTry;
	}

	public void setNewTry(boolean newTry) {
		isNewTry = newTry;
	}
}
