/*
 * Shared constants for the repeat-read screen. Item type codes 1 to 7 are used by the adapter
 * items. The string keys are what RepeatreadActivityDataBean.get switches on, so every key value
 * must stay distinct. Most keys equal their own name, but Daa_Stepid and Daa_Courseid are "stepid"
 * and "courseid".
 */
package com.galredex.pbook.bean.activity.repeatread;

import com.galredex.pbook.util.IGxtConstants;

public interface IRRA extends IGxtConstants {
    int Multiple_TYPE_Page=1;
    int Multiple_TYPE_Homework=2;
    int Multiple_TYPE_End=3;
    int Multiple_TYPE_Homework_rate=4;//评星
    int Multiple_TYPE_FollowVideo=5;//跟读视频
    int Multiple_TYPE_Homework_submit=6;//提交作业
    int Multiple_TYPE_Homework_sendflower=7;//送花
    String Daa_HomeworkPos="Daa_HomeworkPos";//复习作业/重复朗读类型
    String Daa_LastUncompletePos="Daa_LastUncompletePos";//最后一个评测未完成环节
    String Daa_HomeworkStatus="Daa_HomeworkStatus";//复习/重复状态
    String Daa_Stepinfo="Daa_Stepinfo";//Stepinfo
    String Daa_Stepmodel="Daa_Stepmodel";//Ans4Stepmodel
    String Daa_Homework="Daa_Homework";//Ans4Gethomework
    String Daa_SubmitHomework="Daa_SubmitHomework";//提交复习作业label
    String Daa_Adapterlist="Daa_Adapterlist";//AdapeterList
    String Daa_Istry="Daa_Istry";//istry

    String Daa_Stepid="stepid";//stepid
    String Daa_Courseid="courseid";//courseid
    String CC_Data4Intent="CC_Data4Intent";
}
