/*
 * Maps a table that holds one progress string and time per user.
 */
package com.galredex.pbook.bean.dbbean;

import com.galredex.pbook.bean.home.homeadvert.EntityBase;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Unique;

@Table(name = "WordLearningScheduleTableBean")
public class WordLearningScheduleTableBean extends EntityBase {
    /**
     * The unique constraint allows one schedule row per user id.
     */
    @Unique
    public String userId;//用户标志id
    public String schedule;// 进度
    public String time;//记录时间
}
