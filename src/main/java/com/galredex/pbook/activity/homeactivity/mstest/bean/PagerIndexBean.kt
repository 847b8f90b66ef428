package com.galredex.pbook.activity.homeactivity.mstest.bean

/**
 * One cell of the question-number strip: index is the question's position in the test's list,
 * or -1 for a blank filler cell.
 */
class PagerIndexBean {
    var index: Int = -1
}
