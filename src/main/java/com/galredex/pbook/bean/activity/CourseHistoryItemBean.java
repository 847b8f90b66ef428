/*
 * One history entry: the original-case string and its System.currentTimeMillis stamp.
 */
package com.galredex.pbook.bean.activity;

import java.io.Serializable;

public class CourseHistoryItemBean implements Serializable{

	private static final long serialVersionUID = 1L;
	public String value;
	public long createtime;
	
}
