/*
 * Maps a table that holds the newest version string, the version in use, and whether the user
 * chose to ignore the update.
 */
package com.galredex.pbook.bean.dbbean;

import com.galredex.pbook.bean.home.homeadvert.EntityBase;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 版本更新缓存
 *
 */
@Table(name="VersionUpdateCacheBean")
public class VersionUpdateCacheBean extends EntityBase {

    public String checkversion;//最新的版本号
    public String usingversion;//当前使用的客户端版本号
    /**
     * The flag is a string, so compare it with "-1" and "1" as text.
     */
    @Column(column = "ifignore", defaultValue = "-1")//列的名称已经默认值（默认值必须加，默认值错了就执行不下去）
    public String ifignore;//是否忽略（-1为否:1为是）
    public String ignoretime;//忽略的时间
}
