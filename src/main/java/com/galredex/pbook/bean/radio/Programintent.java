/*
 * Serializable value object that pairs an int kind code, chosen from the constants declared here,
 * with an object id, a paper id and a forced-interrupt flag.
 */
package com.galredex.pbook.bean.radio;

import java.io.Serializable;

/**
 * 意图类型
 */
public class Programintent implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable across compatible field
	 * changes, so it should stay 1L unless the class shape changes incompatibly.
	 */
	private static final long serialVersionUID = 1L;

	public static final int PAPERDETAILS_TYPE = 2;  // 快来写一句
	public static final int WEICOURSERDETAILS_TYPE = 3; // 老版的微课详情 也是 快来写一句，上一个界面
	public static final int TWOLEVELCMT_TYPE = 4; // 学习评论二级 ，上一个界面
	public static final int MYHOMEWORK_TYPE = 5;   // 微课详情
	public static final int ENLIGSH_COURSE = 6;   // 听评
	public static final int LEARNSING = 7;   // 听读
	public static final int LEARNSINGLIST = 8;   // 听读列表
	public static final int SOLRAVAN = 9;	// 听评
	public static final int HOMEWORK_RECORD_AUDIO = 10;	// 微课listen
	public static final int HOMEWORK_OTHERCHILDRECORD_AUDIO = 11; // 微课speak
	public static final int BOOKSTORY = 12;	// 微课故事
	public static final int FOLLOWREAD_AUTO = 13;	// 微课自主选择
	public static final int FOLLOWREAD_AUTO_MYRECORD = 14; // 微课我的录音
	public static final int QA = 15;
	public static final int FM_RADIO = 16;
	public static final int FM_RADIO_LIST = 17;

    /**
     * Codes are not declared in numeric order (1 appears here, 18 to 21 further down), so check
     * the whole list before adding one; each code must stay unique for callers that compare
     * intentype against it.
     */
    public static final int COURSE_PAGE_STEP = 1;   // 课程多段页

    public static final int FLIP_RECORD = 21;   // 听读模式翻页人跟读录音

    public static final int WORD_MEMEORY = 20;   // 词汇记忆

    public static final int PUZZLE_RADIO = 18;   // 绘本朗读页面

    public static final int PUZZLE_RADIO_TITLE = 19;   // 绘本朗读页面

    public static final int Card_Cmt = 22;


    public static final int Card_TwoCmt = 23;

    public static final int Syllable = 24;   // 自然拼读

    public static final int Syllable_card = 25;   // 自然拼读卡片

    public static final int Play_Init = 29;

    public static final int GroupingCourse_bg = 27;   // 听评拖拽游戏

    public static final int GroupingCourse_drag = 28;   // 听评分组游戏

	
	/**
	 * A plain int with no check, so any value, including codes not listed above, can be stored.
	 */
	public int intentype;
	public String id;	// 对象的id
	public String paperid; // 试卷id
    public boolean ifForcedInterrupt = false;
}
