package com.galredex.pbook.activity.homeactivity.mstest.bean

import java.io.Serializable

class MsTestBean : Serializable {
    var questionType = ""   //问题类型
    var questionId = ""   //问题id
    var questionDesc: String? = ""    //问题描述
    var questionImage = ""  //问题图片
    var questionText = ""    //问题文本
    var questionAudio: String? = "" //问题音频
    var answerValue: String? = ""      //答案解析
    var time = ""
    var answerMode = "0"      //答题模式
    var answerType = ""      //答题类型
    /**
     * Null until assigned, unlike the other fields, which default to empty strings, so callers
     * must check it before use.
     */
    var answerList: ArrayList<AnswerInfo>? = null//答案列表
}
