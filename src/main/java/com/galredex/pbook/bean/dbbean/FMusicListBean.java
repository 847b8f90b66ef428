/*
 * Maps one row of the FMusicListBean table, which tracks one downloaded audio file: its url,
 * download state, progress, journal name, file name and full length.
 */
package com.galredex.pbook.bean.dbbean;

import com.galredex.pbook.bean.home.homeadvert.EntityBase;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Unique;

@Table(name = "FMusicListBean")//创建数据库的名称
public class FMusicListBean extends EntityBase {

	/**
	 * The unique constraint keeps one row per remote url.
	 */
	@Unique
	public String url;//远程url(必有)
	@Column(column = "downloadstate", defaultValue = "-1")
	public int downloadstate;//下载状态(默认 -1下载中;1已经下载；2停止下载)
	public String createtime;//创建时间时间 (不再使用)
	public String lastupdatetime;//更新的最近时间 (不再使用)
	public int downloadpercent;//下载百分比(大小)
	public String paper_type;//期刊名称(必有)
	public String resname;//文件名(必有)
	/**
	 * Held as a long, so lengths beyond the int range fit.
	 */
	public long resize;//文件全长(91xxxxxx.mp3)

}
