package com.galredex.pbook.bean.course.groupingcourse;

import java.io.Serializable;

/**
 * One card to drag on a grouping page: its picture, its audio and whether it belongs in the circle (validity).
 */
public class GroupingCourseDragItemBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String img;
	private String voice;
	private boolean validity;

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setVoice(String voice) {
		this.voice = voice;
	}

	public boolean isValidity() {
		return validity;
	}

	public void setValidity(boolean validity) {
		this.validity = validity;
	}
}
