package com.galredex.pbook.bean;

import com.galredex.pbook.bean.course.Lessonlistinfo;

import java.io.Serializable;
import java.util.Map;

/**
 * The lessons whose resources are (being) cached, by lesson id, and when the list last changed.
 */
public class LessonResCacheBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public Map<String, Lessonlistinfo> reslists;
	public long lastestfixtime;
}
