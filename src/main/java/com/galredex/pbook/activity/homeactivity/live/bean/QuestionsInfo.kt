/*
 * Pairs one question ModelInfo with its list of answer ModelInfo entries.
 */
package com.galredex.pbook.activity.homeactivity.live.bean

import com.galredex.pbook.bean.home.sesame.ModelInfo

class QuestionsInfo {
    var questions: ModelInfo? = null
    var answer: ArrayList<ModelInfo>? = null
}
