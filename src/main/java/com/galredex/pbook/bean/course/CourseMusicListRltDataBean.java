/*
 * Paging payload for the music course list: total and page_id arrive as strings next to the list
 * of MusicCourseListBean entries.
 */
package com.galredex.pbook.bean.course;

import java.io.Serializable;
import java.util.List;

public class CourseMusicListRltDataBean implements Serializable {

	/**
	 * total and page_id are strings, so any paging arithmetic needs the caller to parse them and
	 * to handle null.
	 */
	private String total;
	private String page_id;
	
	private List<MusicCourseListBean> musicCourseList;

	public List<MusicCourseListBean> getMusicCourseList() {
		return musicCourseList;
	}

	public String getPage_id() {
		return page_id;
	}

	public String getTotal() {
		return total;
	}

	public void setMusicCourseList(List<MusicCourseListBean> musicCourseList) {
		this.musicCourseList = musicCourseList;
	}

	public void setPage_id(String page_id) {
		this.page_id = page_id;
	}

	public void setTotal(String total) {
		this.total = total;
	}
}
