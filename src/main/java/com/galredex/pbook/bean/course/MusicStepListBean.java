package com.galredex.pbook.bean.course;

import java.io.Serializable;
import java.util.List;

/**
 * The steps handed to the video player and the position to start at.
 */
public class MusicStepListBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<Stepinfo> stepinfoList;
	private int pos;

	public List<Stepinfo> getStepinfoList() {
		return stepinfoList;
	}

	public void setStepinfoList(List<Stepinfo> stepinfoList) {
		this.stepinfoList = stepinfoList;
	}

	public int getPos() {
		return pos;
	}

	public void setPos(int pos) {
		this.pos = pos;
	}
}
