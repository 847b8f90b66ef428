/*
 * Holds one entry of a course step list as mutable state: step, lesson, period and course
 * identifiers, a status string, a picture path and a group of lib fields. All of them are read and
 * written through plain accessors with no checks. An item can point to another item of the same
 * type through titleItemBean.
 */
package com.galredex.pbook.bean.course;

public class MyMusicItemBean {
	
	
	private String stepId;
	private String stepTitle;
	/**
	 * Starts false explicitly, and the other booleans start false by Java default, so an item
	 * built without setIsEnd reports not ended.
	 */
	private boolean isEnd = false;
	private String lessonid;
	private String periodid;
	private String stepstatus;
	private String courseId;
	private String courseName;
	/**
	 * This is a primitive int, so an item whose position was never set reports 0 rather than null.
	 */
	private int    libPos;
	private String stepPic;
	private boolean isLib;
	private boolean isClose;
	private String libName;
	private String libNum;
	/**
	 * Holds a reference, not a copy, so changes made through either object show in both, and the
	 * setter also accepts the item itself.
	 */
	private MyMusicItemBean titleItemBean;

	public String getCourseId() {
		return courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public boolean isClose() {
		return isClose;
	}

	public void setClose(boolean close) {
		isClose = close;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public String getStepPic() {
		return stepPic;
	}

	public void setStepPic(String stepPic) {
		this.stepPic = stepPic;
	}

	public String getLibName() {
		return libName;
	}

	public void setLibName(String libName) {
		this.libName = libName;
	}

	public String getLibNum() {
		return libNum;
	}

	public void setLibNum(String libNum) {
		this.libNum = libNum;
	}

	public void setIsLib(boolean isLib) {
		this.isLib = isLib;
	}

	public boolean isLib() {
		return isLib;
	}

	public int getLibPos() {
		return libPos;
	}

	public void setLibPos(int libPos) {
		this.libPos = libPos;
	}

	public String getStepstatus() {
		return stepstatus;
	}

	public void setStepstatus(String stepstatus) {
		this.stepstatus = stepstatus;
	}

	public String getStepId() {
		return stepId;
	}

	public void setStepId(String stepId) {
		this.stepId = stepId;
	}

	public String getStepTitle() {
		return stepTitle;
	}

	public void setStepTitle(String stepTitle) {
		this.stepTitle = stepTitle;
	}

	public boolean isEnd() {
		return isEnd;
	}

	public void setIsEnd(boolean isEnd) {
		this.isEnd = isEnd;
	}

	public String getLessonid() {
		return lessonid;
	}

	public void setLessonid(String lessonid) {
		this.lessonid = lessonid;
	}

	public String getPeriodid() {
		return periodid;
	}

	public void setPeriodid(String periodid) {
		this.periodid = periodid;
	}

	public MyMusicItemBean getTitleItemBean() {
		return titleItemBean;
	}

	public void setTitleItemBean(MyMusicItemBean titleItemBean) {
		this.titleItemBean = titleItemBean;
	}
}
