/*
 * Holds one wrong-answer record as nullable strings that default to empty, plus a mutable isTitle
 * flag; the only behaviour is getDate, which hands result_date to FormatUtils.formatYearMonth.
 */
package com.galredex.pbook.bean.activity.grammar

import app.util2.FormatUtils

/**
 * 错题本返回实体类
 */
data class WrongAnswerBean(
    val all_training_count: String? = "",//语法总题数
    val begin_date: String? = "",//报名时间
    val customer_id: String? = "",//客户ID
    val ground_id: String? = "",//题库id
    val ground_name: String? = "",//考试试卷名称
    val mastered_training_count: String? = "",//已掌握题数
    val max_points: String? = "",//满分
    val order_id: String? = "",//订单ID
    val question_list: String? = "",//答错的题
    val result_content: String? = "", //结果内容
    var result_date: String? = "",//训练时间
    val result_id: String? = "",
    val result_name: String? = "", // 语法名称
    val result_points: String? = "",//得分
    val result_status: String? = "", //状态
    val trainingCorrectList: String? = "",
    val training_times: String? = "", //完成训练数
    val wrong_message: String? = "", //错题数
    var isTitle: Boolean = false,
    ){
    /**
     * Runs on every call and is not cached, so it reflects whatever result_date holds at that
     * moment, because result_date is a var. A null result_date is passed through to
     * formatYearMonth unchanged.
     */
    fun getDate() = FormatUtils.formatYearMonth(result_date)

}
