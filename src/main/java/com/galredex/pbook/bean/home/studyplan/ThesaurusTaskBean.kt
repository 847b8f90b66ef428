/*
 * Holds one purchased lexicon's study plan and today's progress, with every count kept as a
 * string, and decides whether today's task is finished.
 */
package com.galredex.pbook.bean.home.studyplan

import app.util2.parseNonNegativeInt

/**
 * 制定计划 - 已购词库任务实体
 */
data class ThesaurusTaskBean(
        var order_id: String,
        var customer_id: String,
        var order_status: String,
        var lexicon_id: String,
        var lexicon_name: String,
        var todaylearn_num: String,
        var todayreview_num: String,
        var lastlearn_date: String,
        var planlearn_num: String,
        var planreview_num: String,
        var firstlearn_date: String,
        var isComplete: Boolean = false
) {
    /**
     * Because && binds tighter than ||, isComplete alone makes this true; otherwise today's learn
     * and review counts must parse equal to the planned ones and the planned learn count must not
     * parse to 0, e.g. 20/20 learned with 5/5 reviewed is complete.
     */
    fun isCompleted(): Boolean =
            (todaylearn_num.parseNonNegativeInt() == planlearn_num.parseNonNegativeInt()) &&
                    (todayreview_num.parseNonNegativeInt() == planreview_num.parseNonNegativeInt()) &&
                    planlearn_num.parseNonNegativeInt() != 0 || isComplete
}
