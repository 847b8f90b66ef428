/*
 * Carries two integer tallies, yesNum and errorNum, in one event object.
 */
package com.galredex.pbook.bean.event

data class WordLearningResultMessageEvent(
    var yesNum : Int,
    var errorNum : Int
)
