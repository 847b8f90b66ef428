/*
 * Serializable grammar question with prompt text, media, answer options, answer type and value, a
 * correctness flag, training name and time.
 */
package com.galredex.pbook.bean.activity.grammar

import java.io.Serializable
import java.util.ArrayList

/**
 * Text fields default to empty strings, but answerList starts null, so readers must check it
 * before iterating.
 */
class GrammarExercise : Serializable {
    //题目id
    var questionId: String = ""
    //题目描述
    var questionDesc: String? = ""
    //题目类型
    var questionType: String = ""
    //题目图片
    var questionImage: String = ""
    //问题文本
    var questionText: String = ""
    //问题音频
    var questionAudio: String? = ""
    //答案列表
    var answerList: ArrayList<GrammarAnswer>? = null
    //题目要求
    var questionDemand: String? = ""
    //是否正确
    var isCorrect: Boolean = false
    //答案类型
    var answerType: String = ""
    //答案值
    var answerValue: String? = ""
    //训练名称
    var trainingName: String? = ""
    //时间
    var time: String = ""
}
