/*
 * Response subtype whose rlt_data is a single CourseMusicListRltDataBean holding the paged music
 * course list. rlt_data is null until it is set.
 */
package com.galredex.pbook.bean.course;

import com.galredex.pbook.bean.Response;

import java.io.Serializable;

public class Ans4CourseMusicList extends Response implements Serializable{

	private CourseMusicListRltDataBean rlt_data;

	public CourseMusicListRltDataBean getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(CourseMusicListRltDataBean rlt_data) {
		this.rlt_data = rlt_data;
	}
	
	
}
