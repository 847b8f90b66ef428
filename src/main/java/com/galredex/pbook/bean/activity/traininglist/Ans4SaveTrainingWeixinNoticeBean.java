package com.galredex.pbook.bean.activity.traininglist;

import com.galredex.pbook.bean.Response;

/**
 * Reply of Ask4SaveTrainingWeixinNoticeBean; getMessage is the server's rlt_msg.
 */
public class Ans4SaveTrainingWeixinNoticeBean extends Response {
}
