/*
 * Gathers the app's shared constants: recommendation categories with their keys, flags and server
 * paths, intent extra keys and intent type strings, user-facing prompt messages, small numeric and
 * string codes, and several enums for cache, page, result and event states. Every field of an
 * interface is implicitly public static final. String and primitive fields with constant
 * initializers are therefore inlined into each class that uses them at compile time. Classes such
 * as LazyFragment implement the interface to use these names unqualified. Because of the inlining,
 * a changed value only reaches callers that are recompiled.
 */
package com.galredex.pbook.util;

public interface IGxtConstants {
    /**
     * Recommendation entries are laid out in runs of a category number, sometimes a key, a flag
     * string and a path; flags such as "3,4" and "2,7" pack several comma-separated values into
     * one string.
     */
    String recommendCategory1 = "38";
    String recommendKeyA = "oPLJlwCd";
    String recommendFlagA = "1";
    /**
     * Paths ending in code= or qcode= take the code value appended directly; for example
     * customerRecommendUrl + "abc" gives "/mobile/experience/customerrecommend.do?code=abc".
     */
    String customerRecommendUrl = "/mobile/experience/customerrecommend.do?code=";
    String recommendCategory2 = "39";
    String recommendKeyB = "PguD5cRL";
    String recommendFlagB = "2";
    String itemRecommendUrl = "/recommend/itemrecommend.do?qcode=";
    String recommendFlagC = "3,4";
    String courseGroupMergeUrl = "/coursegroup/coursegroupmerge.do?qcode=";
    String recommendCategory3 = "40";
    String recommendKeyD = "xBqrfUvX";
    String recommendFlagD = "5";
    String vipRecommendUrl = "/mobile/experience/viprecommend.do?code=";
    String recommendCategory4 = "41";
    /**
     * Many names here share the literal "1" (oneValue, stateOn, modeOne, flagTrue and others).
     * Equal literals are interned to one object, but strings built at run time are not, so compare
     * with equals rather than ==.
     */
    String oneValue = "1";
    String recommendFlagE = "1";
    String planRecommendUrl = "planrecommend/planrecommend.do?qcode=";
    String recommendCategory5 = "42";
    String recommendKeyF = "YOUR_SECRET_KEY";
    String recommendFlagF = "2,7";
    String planTrialRecommendUrl = "planrecommend/plantrialrecommend.do?qcode=";
    String recommendCategory6 = "43";
    /**
     * Some codes exist both as int and as String: typeOne is 1 while stateOn is "1". Pick the one
     * that matches the value being compared, since "1".equals(1) is false once the int is boxed to
     * an Integer.
     */
    int typeOne = 1;
    String recommendFlagG = "10";
    String readingClubRecommendUrl = "readingclub/readingclubrecommend.do?qcode=";
    String pageNumberKey = "pageNumber";
    String stateOn = "1";
    int typeTwo = 2;
    String prdTypeName = "PRD";
    String hashSymbol = "#";
    String errorInfoKey = "ERRORINFO";
    int positionZero = 0;
    String zzCode = "ZZ";
    String stateOff = "0";
    int typeThree = 3;
    int positionOne = 1;
    String myHqNameIntentKey = "intent_myhq_name";
    int sortOne = 1;
    String pageFoundTag = "PAGE-Found";
    String modeOne = "1";
    int typeFour = 4;
    int positionTwo = 2;
    int sortTwo = 2;
    /**
     * The messages are Chinese prompts shown to the user as written, so editing one changes what
     * users read.
     */
    String trialCourseMessage = "当前为试用课程，此功能暂未开放，请您购买正式课程";
    String modeNone = "-1";
    int stageZero = 0;
    int positionThree = 3;
    int sortThree = 3;
    String teacherNotReviewedMessage = "老师还没有批改完成哟，稍后再来!";
    String modeZero = "0";
    int stageOne = 1;
    int directionOne = 1;
    int enableValue = 1;
    String category1 = "1";
    String modeTwo = "2";
    int stageTwo = 2;
    int directionTwo = 2;
    /**
     * A value of -1 marks "none" here in both forms: invalidValue and numberNone as int, modeNone
     * and tabNone as String.
     */
    int invalidValue = -1;
    String category2 = "2";
    String modeThree = "3";
    String lessonPicKey = "LESSION_PIC";
    int numberFive = 5;
    int scoreOne = 1;
    String category3 = "3";
    String levelOne = "1";
    String addrChangeWithSyncIntentType = "INTENT_TYPE_ADDRCHANGEWITHSYNC";
    int numberSix = 6;
    int scoreTwo = 2;
    String category4 = "4";
    String levelTwo = "2";
    String waitChangeWithSyncIntentType = "INTENT_TYPE_WAITCHANGEWITHSYNC";
    int numberNone = -1;
    String category5 = "5";
    String levelThree = "3";
    String showAddMissInfoKey = "SHOW_ADDMISSINFO";
    int rankOne = 1;
    int scoreThree = 3;
    String category6 = "6";
    String stepZero = "0";
    int sixtyValue = 60;
    int rankTwo = 2;
    int scoreFour = 4;
    String category7 = "7";
    String stepOne = "1";
    int value322 = 322;
    int gradeOne = 1;
    int scoreFive = 5;
    String category8 = "8";
    String stepTwo = "2";
    int value323 = 323;
    int gradeTwo = 2;
    String oneText = "1";

    String category9 = "9";
    String stepThree = "3";
    String defaultCode = "1";
    int gradeThree = 3;
    String twoText = "2";

    String category10 = "10";
    String istryKey = "istry";
    /**
     * hundredValue and tenThousandValue are long, so arithmetic with them is done in long and
     * needs a cast to go back into an int.
     */
    long hundredValue = 100L;
    String qaAudioTitleKey = "QA_AUDIO_TITLE";
    String category11 = "11";
    String istryValue = "1";
    String phoneStorageInsufficientMessage = "您的手机空间内存不足";
    int twentyOneValue = 21;
    String category12 = "12";
    String periodList4ShareKey = "PERIODLIST4SHARE";
    String typeGroup1 = "TYPE_GROUP1";
    int fiveHundredValue = 500;
    String category13 = "13";
    /**
     * defaultWidth and defaultHeight are both 420, giving a square default size.
     */
    int defaultWidth = 420;
    String typeGroup2 = "TYPE_GROUP2";
    String defaultFlag = "1";
    String category14 = "14";
    int defaultHeight = 420;
    String notLearnedYetMessage = "您还没有学到这里，请先完成前面的课程哦";
    //跳转到课程界面     GEC_INTENT_KEY--你的key值不能和GXTKeyS的其他类的静态常量key相同
    String gecIntentKey = "GEC_INTENT_KEY";
    String category15 = "15";
    String flagTrue = "1";
    String notPurchasedMessage = "您还未购买正式课程哦";
    String pageTraceKey = "PageTrace";
    String category16 = "16";
    String orderOne = "1";
    String homeworkUnfinishedMessage = "还有作业未完成，您检查下哦！";
    String fiveText = "5";
    String category17 = "17";
    String orderTwo = "2";
    String notPurchasedNoSubmitMessage = "您还未购买正式课程哦,不能提交作业";
    String eightText = "8";
    String recommendCategory18 = "18";
    String orderThree = "3";
    /**
     * shareMaxCount holds 100 as a String, unlike the long hundredValue, so it has to be parsed,
     * for example with Integer.parseInt, before it can be compared with a count.
     */
    String shareMaxCount = "100";
    String shareCustomerIdKey = "Share_CustomerId";
    String category19 = "19";
    String choiceYes = "1";
    String courseDetailsHomeworkKey = "INTENTKEY_COUSEDETAILS_HOMEWORK";
    String allGxtLabel = "全部_GXT";
    String category20 = "20";
    String choiceNo = "0";
    /**
     * Unlike the other intent type strings, this value carries a package-style prefix inside the
     * string itself.
     */
    String bgmGuideViewIntentType = "com.galredex.pbook.intent.INTENT_TYPE_BGM_GUIDEVIEW";
    String fmPlayModeBroadcast = "FM_PLAY_MODE_BROADCAST";
    String category22 = "22";
    String indexOne = "1";
    int guideTypeOne = 1;
    String fmPlayModeBroadcastUi = "FM_PLAY_MODE_BROADCAST_UI";
    String category21 = "21";
    String indexTwo = "2";
    int guideTypeTwo = 2;
    int code13 = 13;
    String indexThree = "3";
    String intentValueKey = "INTENT_VALUE";
    int code14 = 14;
    String category23 = "23";
    String indexFour = "4";
    String guideViewDownloadIntentType = "HOMEGUIDEVIEW_INTENT_TYPE_DOWNLOAD";
    int code15 = 15;
    String category24 = "24";
    String statusZero = "0";
    String updateForceUpdateIntentType = "INTENTYPE_UPDATE_FORCEUPDATE";
    int code16 = 16;
    String category25 = "25";
    String hurrySubmitHomeworkMessage = "赶紧去提交作业哦";
    String updateLastVersionIntentType = "INTENTYPE_UPDATE_LASTVERSION";
    int code17 = 17;
    String category26 = "26";
    String homeworkSubmittedMessage = "你的作业已经提交给老师";
    String updateLogIntentType = "INTENTYPE_UPDATE_UPDATELOG";
    int code18 = 18;
    String category27 = "27";
    String teacherReviewingMessage = "老师正在批阅哦";
    int updateTypeOne = 1;
    int code19 = 19;
    String category28 = "28";
    String teacherReviewingWaitMessage = "老师正在批阅中哦，等老师批完再来修改吧";
    int updateTypeTwo = 2;
    int code20 = 20;
    String category29 = "29";
    String statusFour = "4";
    String specolNameKey = "SPECOL_NAME";
    int code21 = 21;
    String category30 = "30";
    String messageDeletedMessage = "该条消息已被删除";
    String specolIdKey = "SPECOL_ID";
    int code23 = 23;
    String category31 = "31";
    String elevenValue = "11";
    String specolIsTrialKey = "SPECOL_ISTRIAL";
    int code24 = 24;
    String category32 = "32";
    String paperDetailsIntendKey = "INTENT_PAPERDETAILS_INTEND";
    String specolTabKey = "INTENT_SPECOL_TAB";
    int code25 = 25;
    String category33 = "33";
    long tenThousandValue = 10000L;
    String tabOne = "1";
    String zeroText = "0";
    String category34 = "34";
    String needRestartKey = "NEED_RESTART";
    String tabNone = "-1";
    int code22 = 22;
    String category35 = "35";
    String zeroValue = "0";
    String specolIntentIsTrialKey = "SPECOL_INTENT_ISSTRIAL";
    /**
     * The training and course paths take their qcode value appended in the same way as the
     * recommendation paths.
     */
    String showHomeworkUrl = "/mobile/training/showhomework.do?qcode=";
    String category36 = "36";
    String fiveValue = "5";
    int eightValue = 8;
    String showPunchingUrl = "/mobile/training/showpunching.do?qcode=";
    String category37 = "37";
    String sevenValue = "7";
    String oneFlag = "1";
    String periodLearningUrl = "/mobile/course/periodlearning.do?qcode=";


    //视频缓存状态
    enum  VideoCacheStatus{
        /**
         * Constants such as chached are used as spelled. Renaming one changes its name() string
         * and breaks any valueOf lookup of the old spelling, and reordering the constants changes
         * their ordinal() values.
         */
        chached,no_cache,need_update,downloading,failed,none
    }


    /**
     * Enums declared inside an interface are implicitly public and static, so they are referenced
     * as IGxtConstants.CardSetFlag_v2, or unqualified inside implementing classes.
     */
    enum CardSetFlag_v2 {
        /**开始*/
        start
        , up_gray
        , mid_white
        , mid_white_select
        , down_gray
        /**结束*/
        , end
    }

    enum UserCourseProcessType{
        syllable_process
        /**
         单词进度
         */
        , cyrovik_process
        , video_cache
        ,none
    }

    enum FlipRecordFragmentPageType{
        /**开始*/
        start
        /**页面*/
        ,page
        /**结束*/
        ,end
    }
    enum TempResType{
        none,
        img,
        audio,
        video
    }
    enum CyroVikRltType{
        yes,
        no,
        init
    }
    enum ScholarSelecter {
        none
        ,scholar
    }


    /**
     * name() returns each identifier exactly as written, so IntentTypeName.access_token.name() is
     * "access_token", including the underscore and lower case.
     */
    enum IntentTypeName {
        //课程ID
        courseid
        // 收费
        , fee
        //分享的图片
        , shareimg
        //课程名称
        ,coursename
        // 奖学金收费
        ,scholarship_fee
        , cmd_pic
        //推送消息
        ,push_msg
        // 电话号码
        ,phone
        ,needclose
        ,isnew
        , openid
        // 接口凭证
        , access_token
        // 父课程id
        , parent_courseid
        // 分组id
        , group_id
    }

    /**
     * name() returns the lower-case identifier here as well, for example "earnscholarship".
     */
    enum UmengEvent{
        myscholarship
        //  获得奖学金
        ,earnscholarship
        //分享
        ,sharescholarship
        ,adevent
    }
}
