/*
 * Data holder for one music list entry, with public fields only.
 */
package com.galredex.pbook.bean.course.listenmusiclist;

/** [听听音乐列表中的数据模型]<br/> */
public class ListenMusicListItemBean {
	public String title;
	public String url;
	public String pic;
	public String stepid;
}
