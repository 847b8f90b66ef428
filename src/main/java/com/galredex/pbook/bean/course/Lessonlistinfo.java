package com.galredex.pbook.bean.course;

import com.danikula.videocache.extend.CourseResoursesBaseStep;

import java.io.Serializable;
import java.util.List;

/**
 * One lesson of a course (an entry of the lesson list), and the state of its resources in the
 * cache: restate is one of CourseResManager's STATE_* values, reslist the resources of its steps,
 * pri its place in the download queue.
 */
public class Lessonlistinfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String lesson_id;
	private String course_id;
	private String course_name;
	private String lesson_name;
	private String lesson_pic;
	private String lesson_desc;
	private String lesson_status;
	private String period_count;
	private String lesson_comp_count;
	private boolean istry;
	private int restate;
	private int pri;
	private long lastestfixtime;
	public List<CourseResoursesBaseStep> reslist;

	public String getLesson_id() {
		return lesson_id;
	}

	public void setLesson_id(String lesson_id) {
		this.lesson_id = lesson_id;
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

	public String getLesson_name() {
		return lesson_name;
	}

	public void setLesson_name(String lesson_name) {
		this.lesson_name = lesson_name;
	}

	public String getLesson_pic() {
		return lesson_pic;
	}

	public String getLesson_desc() {
		return lesson_desc;
	}

	public String getLesson_status() {
		return lesson_status;
	}

	public String getPeriod_count() {
		return period_count;
	}

	public String getLesson_comp_count() {
		return lesson_comp_count;
	}

	public boolean istry() {
		return istry;
	}

	public void setIstry(boolean istry) {
		this.istry = istry;
	}

	public int getRestate() {
		return restate;
	}

	public void setRestate(int restate) {
		this.restate = restate;
	}

	public int getPri() {
		return pri;
	}

	public void setLastestfixtime(long lastestfixtime) {
		this.lastestfixtime = lastestfixtime;
	}
}
