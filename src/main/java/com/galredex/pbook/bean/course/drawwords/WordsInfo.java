package com.galredex.pbook.bean.course.drawwords;

import java.util.List;

/**
 * One word to trace: the points of its stroke.
 */
public class WordsInfo {

	private List<PointInfo> pointInfoList;

	public List<PointInfo> getPointInfoList() {
		return pointInfoList;
	}

	public void setPointInfoList(List<PointInfo> pointInfoList) {
		this.pointInfoList = pointInfoList;
	}
}
