/*
 * Maps one row of the PeriodResStatusBean table, which records the download status, size and file
 * count of one period's resource package.
 */
package com.galredex.pbook.bean.dbbean;

import com.galredex.pbook.bean.home.homeadvert.EntityBase;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Unique;

@Table(name="PeriodResStatusBean")//创建数据库的名称
public class PeriodResStatusBean extends EntityBase {

    /**
     * Only periodid carries the unique constraint, so uniqueness is per period id alone and
     * courseid plays no part in it.
     */
    @Unique
    public String periodid;//期id(唯一 标示:根据id和periodid确定资源包的唯一性)
    public String coursename;//对应的课程的名称(存储)(暂时不使用)
    public String perioidname;//课时（周）名(只是用于存储数据库显示)
    public String courseid;//课程id(资源包的id)(存储)
    /**
     * Held as an int, unlike the long sizes kept in the other download tables.
     */
    public int resize;//课程大小(存储)(资源包大小)
    @Column(column = "downloadstate", defaultValue = "-1")
    public int downloadstate;//下载状态(默认 -1下载中;1已经下载；2停止下载)
    public String createtime;//创建初始时间（存储）(不使用)
    public String lastupdatetime;//最后更新时间（存储）(暂时不使用)
    public int downloadpercent;//下载百分比（暂时不使用）
    public int resnum;//课程包里面的资源文件数量（判断资源包是否全部下载是否过）
    public int iscatalogable;
}
