package com.galredex.pbook.bean.activity.traininglist;

import com.galredex.pbook.bean.Response;

/**
 * Reply of Ask4DelTrainingWeixinNoticeBean; getMessage is the server's rlt_msg.
 */
public class Ans4DelTrainingWeixinNoticeBean extends Response {
}
