/*
 * Describes one grouping page: its background, its circle with the circle's audio, and the cards
 * the user drags.
 */
package com.galredex.pbook.bean.course.groupingcourse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the grouping step: the background, the circle and its audio, and the cards to drag.
 */
public class GroupingCoursePageBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String img_bg;
	private String img_circle;
	private String voice_circle;
	/**
	 * Starts as an empty list and has no setter, so cards are added to the returned list itself; a
	 * page built by its constructor gives an empty list, not null.
	 */
	private List<GroupingCourseDragItemBean> dragList = new ArrayList<>();

	public String getImg_bg() {
		return img_bg;
	}

	public void setImg_bg(String img_bg) {
		this.img_bg = img_bg;
	}

	public String getImg_circle() {
		return img_circle;
	}

	public void setImg_circle(String img_circle) {
		this.img_circle = img_circle;
	}

	public String getVoice_circle() {
		return voice_circle;
	}

	public void setVoice_circle(String voice_circle) {
		this.voice_circle = voice_circle;
	}

	public List<GroupingCourseDragItemBean> getDragList() {
		return dragList;
	}
}
