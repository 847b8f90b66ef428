package com.galredex.pbook.bean.activity.traininglist;

import com.galredex.pbook.bean.Response;

/**
 * Reply of Ask4GetTrainingWeixinNoticeBean: rlt_code "00" when the reminder is on.
 */
public class Ans4GetTrainingWeixinNoticeBean extends Response {
}
