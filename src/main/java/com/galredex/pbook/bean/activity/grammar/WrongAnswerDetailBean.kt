/*
 * Holds one wrong-answer result record, used as the detail reply's payload: a list of
 * GrammarExerciseBean questions plus result fields, where counts, points and dates all arrive as
 * Strings needing parsing.
 */
package com.galredex.pbook.bean.activity.grammar

data class WrongAnswerDetailBean(
        val all_training_count: String,
        val begin_date: String,
        val customer_id: String,
        val ground_id: String,
        val ground_name: String,
        val mastered_training_count: String,
        val max_points: String,
        val order_id: String,
        val question_list: ArrayList<GrammarExerciseBean>,
        val result_content: String,
        val result_date: String,
        val result_id: String,
        val result_name: String,
        val result_points: String,
        val result_status: String,
        val training_times: String
)
