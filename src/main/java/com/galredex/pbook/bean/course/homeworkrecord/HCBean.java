package com.galredex.pbook.bean.course.homeworkrecord;

import java.io.Serializable;

/**
 * One file of a hand-in (a picture, a video or a recording) and its text.
 */
public class HCBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String path;
	private String homework_desc;

	public String getPath() {
		return path;
	}

	public String getHomework_desc() {
		return homework_desc;
	}
}
