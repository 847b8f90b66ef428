/*
 * Maps one row of the TempResDownloadBean table, which tracks a single download by url with its
 * state, size, timestamps and retry count.
 */
package com.galredex.pbook.bean.dbbean;

import com.galredex.pbook.bean.home.homeadvert.EntityBase;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Unique;

@Table(name = "TempResDownloadBean")//创建数据库的名称
public class TempResDownloadBean extends EntityBase {

	/**
	 * The unique constraint keeps one download row per url.
	 */
	@Unique
	public String url;//远程url(必有)
	public String resrootpath;//文件存储根路径【最终全路径=resrootpath，文件名=""】(必有)
	public String resname;//文件名
	public long resize;//文件大小(全局)
	@Column(column = "downloadstate", defaultValue = "-1")
	public int downloadstate;//下载状态(默认 -1下载中;1已经下载；2停止下载)
	/**
	 * Timestamps are longs here, unlike the string times used in several other tables.
	 */
	public long lastupdatetime;//更新的最近时间
	public long createtime;//创建时间
	public int askTimes;//不能大于询问次数（不能大于5次）
	public long lastasktime;//最后请求时间
	public String type;
	public String urlType;

}
