/*
 * Serializable answer option holding text, image, audio and id, plus selection, correctness and
 * playback flags.
 */
package com.galredex.pbook.activity.homeactivity.mstest.bean

import java.io.Serializable

class AnswerInfo : Serializable {
    var answerText: String? = ""
    var answerImage: String? = ""
    var answerId: String = ""
    var answerAudio: String? = ""
    var isSelected = false  //是否被选中
    var isCorrect = false   //是否是正确答案
    var isPlaying = false
}
