package com.galredex.pbook.bean.dbbean;

import com.galredex.pbook.bean.home.homeadvert.EntityBase;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Unique;

/**
 * 儿 歌 资 源 缓 存
 *
 */

@Table(name="NurseryRhymesCacheTableBean")
public class NurseryRhymesCacheTableBean extends EntityBase {

    /**
     * One cache row per nursery rhyme id.
     */
    @Unique
    public String nurseryRhymesId;//id(唯一)
    @Column(column = "downloadstate", defaultValue = "-1")
    public int downloadstate;//下载状态(默认 -1下载中;1已经下载；2停止下载)
    /**
     * Nothing in this class caps askTimes; callers must keep it within the stated range.
     */
    public int askTimes;//不能大于询问次数（1~5）（主要是记录已经记录了几次）
    public long lastasktime;//最后请求时间
    public long createtime;//创建初始时间
    public long lastupdatetime;//最后更新时间
    public String type;//类型(不用)
    public String url;//网络请求
    public String resrootpath;//保存的根路径
    public String imageFileName;//图片的存储名称
    /**
     * Image and audio sizes are kept apart so each file can be checked on its own.
     */
    public long imageFileResize;//图片的文件大小
    public String audioFileName;//音频文件的存储名称
    public long audioFileResize;//音频文件的存储大小
    public String audioName;//音频的名称


}
