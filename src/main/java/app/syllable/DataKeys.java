/*
 * Shared string names and tokens. They cover bus event names, keys into DataBean.objMap for step
 * and page data, picture-type tokens, and result states stored under DA_HOMEWORK_RLT. Classes
 * implement the interface to use these names unqualified. Because they are compile-time constants,
 * they can also serve as switch cases, as in getValue and updatePageMark.
 */
package app.syllable;

public interface DataKeys {
    // Bus事件
    public static final String BUS_CLOSE_PAGE = "Bus_ClosePage";
    public static final String BUS_MAIN = "Bus_Main";
    public static final String BUS_CHANGE_PAGE = "Bus_ChangePage";
    public static final String BUS_START_PLAY_SONG = "Bus_StartPlaySong";
    public static final String BUS_FINISH_PLAY_SONG = "Bus_FinishPlaySong";
    public static final String BUS_SONG_PLAY = "Bus_SongPlay";
    public static final String BUS_CLICK_4_SPLICE = "Bus_Click4Splice";
    public static final String BUS_REFRESH_HOMEWORK = "Bus_RefreshHomework";

    // 数据事件
    public static final String DA_STEP_INFO = "DA_StepInfo"; 					//环节数据
    /**
     * Filled in objMap from the intent's step info by loadIntentStepInfo and rewritten by
     * resolveStepId.
     */
    public static final String DA_STEP_ID = "DA_StepId"; 						//环节ID(运行时自动计算)
    /**
     * Resolved through getValue, which reads it from CommonUtils.fileHelper and caches it in
     * objMap when non-null.
     */
    public static final String DA_CUSTOMER_ID = "daCustomerId"; 						//客户ID(运行时自动获取)

    public static final String DA_STEP_MODEL = "DA_StepModel"; 					//环节网络请求
    public static final String DA_STEP_MODEL_ID = "DA_StepModel_id"; 			//模板ID
    public static final String DA_HOMEWORK_RLT = "DA_Homework_Rlt"; 				//作业结果
    public static final String DA_RLT_ALL_NUM = "DA_Rlt_AllNum"; 				//数据个数
    public static final String DA_RLT_OK_NUM = "DA_Rlt_OKNum"; 					//数据个数

    public static final String DA_COURSE_ID = "DA_CourseId"; 					//课程ID
    public static final String DA_PAGE_LIST = "DA_PageList"; 						//页面数据列表

    /**
     * Holds a "current/total" string such as "1/5", set by handleStepModelAnswer and shown by the
     * UI controller on binding 101.
     */
    public static final String DA_PAGEMARK = "DA_pagemark"; 					//翻页页码信息
    public static final String DA_SYLLABLE_PIC = "DA_Syllable_Pic"; 			//图片
    public static final String DA_SYLLABLE_SONG_PROGRAM = "DA_SyllableSong_Program";
    public static final String DA_SYLLABLE_SONG = "DA_Syllable_Song"; 			//音乐
    public static final String DA_SYLLABLE_WORD_LIST = "DA_Syllable_WordList"; //字词列表
    public static final String DA_SYLLABLE_SYLLABLE_LIST = "DA_Syllable_SyllableList"; //音节列表
    public static final String DA_SYLLABLE_PIC_TYPE = "DA_Syllable_Pic_Type"; 	//图片类型
    public static final String DA_SYLLABLE_ID = "DA_Syllable_id"; 	//音节ID


    public static final String	SONG_PIC_TYPE_ONE	    =	"SongPicType_One";
    public static final String	SONG_PIC_TYPE_TWO	    =	"SongPicType_Two";
    public static final String	SONG_PIC_TYPE_THREE	    =	"SongPicType_Three";

    /**
     * Compared against each syllable's validity in handleStepModelAnswer; only matching syllables
     * supply line positions for target words.
     */
    public static final String VALUE_ONE = "1";
    public static final int ONE_INT = 1;

    public static final String ENUM_RLT_OK = "Enum_Rlt_OK";
    public static final String ENUM_RLT_NO = "Enum_Rlt_NO";
    /**
     * Initial result state given to every page built by handleStepModelAnswer.
     */
    public static final String ENUM_RLT_INIT = "Enum_Rlt_Init";

    public static final String ENUM_IS_PLAYING_4_NEXT_PAGE = "Enum_IsPlaying4NextPage"; //PLAYING状态下，下翻页符号
}
