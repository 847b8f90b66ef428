package com.galredex.pbook.bean;

import java.io.Serializable;

/** What the lesson list screen (Lessionlist2Activity) is opened with: the course and trial. */
public class Intent2LessonList2Bean implements Serializable {

	private static final long serialVersionUID = 1L;

	public String courseId;
	public String courseName;
	public boolean istry;
}
