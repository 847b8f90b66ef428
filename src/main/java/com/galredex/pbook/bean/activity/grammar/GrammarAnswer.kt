/*
 * Serializable answer option for a grammar exercise, holding text, audio, image and state flags.
 */
package com.galredex.pbook.bean.activity.grammar

import java.io.Serializable

/**
 * Must stay Serializable, since GrammarExercise keeps a serializable list of these answers.
 */
class GrammarAnswer : Serializable {
    //答案文本
    var answerText: String? = ""
    //答案音频
    var answerAudio: String? = ""
    //答案image
    var answerImage: String? = ""
    //答案音频播放
    var isPlaying: Boolean = false
    //是否正确答案
    var isCorrect: Boolean = false
    //是否选择
    var isSelected: Boolean = false
    //答案id
    var answerId: String = ""
}
