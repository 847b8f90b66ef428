/*
 * Declares shared keys for course and paper data: an enum whose constant names serve as tags, and
 * string constants holding key text, so classes implementing the interface can use both
 * unqualified.
 */
package com.galredex.pbook.activity.courseactivity.coursestep2;

public interface IDAA {
    /**
     * Each constant's name() is the tag text; PaperDataLoader, for example, reports
     * /course/stepmodel.json under "Daa_Stepmodel", so renaming a constant changes the tag.
     */
    enum EDAA {
        Daa_BannerList,
        Daa_Stepmodel,
        Daa_Single_Model_Pic,
        Daa_Single_Model_Audio,
        Daa_Single_Step_Model,
        Daa_Single_Model_Name,
        Daa_Stepinfo,                       // 某一个步骤信息
        Daa_Stepid,                         // 步骤id
        Daa_Istry,
        Daa_SubmitHomework,
        Daa_Homework,
        Daa_HomeworkStatus,
        Daa_Fm_Paper,
        Daa_Starpaper_Paper,
        Daa_NewsPaper_list,
        Daa_ElleTor_list,
        Daa_Paper_FM_list,
        
        LML_List,
        LML_PLAYMODE,
        LML_PLAYMODE_RES,
        LML_Cur_SONG,
        LML_Cur_SONG_PROGRAM,

        V5_HotCourse_English,
        V5_HotCourse_Child,
    }

    /**
     * Fields in an interface are implicitly static and final. Several repeat an enum name exactly,
     * as starPaperKey does for Daa_Starpaper_Paper, while others differ, such as stepModelPicKey
     * against Daa_Single_Model_Pic.
     */
    public final String starPaperKey = "Daa_Starpaper_Paper";
    public final String newsPaperListKey = "Daa_NewsPaper_list";
    public final String elleTorListKey = "Daa_ElleTor_list";
    public final String paperFmListKey = "Daa_Paper_FM_list";
    public final String lmProgramKey = "Daa_LM_Program";
    public final String lmIsLoopKey = "Daa_LM_ISLOOP";
    public final String frBannerListKey = "Daa_FR_BannerList";        // Banner
    public final String bannerListKey = "Daa_BannerList";
    public final String stepModelKey = "Daa_Stepmodel";
    public final String stepModelPicKey = "Daa_SModel_Pic";
    public final String singleModelAudioKey = "Daa_Single_Model_Audio";
    public final String singleStepModelKey = "Daa_Single_Step_Model";
    public final String singleModelNameKey = "Daa_Single_Model_Name";
    public final String stepInfoKey = "Daa_Stepinfo";                 // 步骤信息
    /**
     * These two keys are lowercase and lack the Daa_ prefix, unlike the rest.
     */
    public final String stepIdKey = "stepid";
    public final String courseIdKey = "courseid";                     // 课程id
    public final String isTryKey = "Daa_Istry";
    public final String submitHomeworkKey = "Daa_SubmitHomework";
    public final String homeworkKey = "Daa_Homework";
    public final String homeworkStatusKey = "Daa_HomeworkStatus";
    public final String fmPaperKey = "Daa_Fm_Paper";
}
