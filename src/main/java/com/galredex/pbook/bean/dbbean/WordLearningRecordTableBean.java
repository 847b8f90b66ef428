/*
 * Maps a table that keeps the latest learning result, time and word type for each word.
 */
package com.galredex.pbook.bean.dbbean;

import com.galredex.pbook.bean.home.homeadvert.EntityBase;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Unique;

@Table(name = "WordLearningRecordTableBean")
public class WordLearningRecordTableBean extends EntityBase {
    /**
     * The unique constraint allows one record per word id.
     */
    @Unique
    public String wordId; //对应单词id
    public String time;//记录时间
    public String learnResult;//学习结果 0,1错误，2正确
    public String wordType;//生单词，熟单词，单词
}
