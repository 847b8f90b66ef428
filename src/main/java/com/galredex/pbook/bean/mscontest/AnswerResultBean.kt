/*
 * Holds one contest examination result as parsed fields: the customer, area and overall rankings,
 * points, medal, status, the current and next examination, and timing values. Twenty-six of the
 * twenty-eight properties are non-null Strings, numbers and dates included, while competition_base
 * is a nullable String and question_list a nullable list of Question.
 */
package com.galredex.pbook.bean.mscontest

/**
 * As a data class, its equality, hashCode, toString and copy cover all twenty-eight constructor
 * properties.
 */
data class AnswerResultBean(

        val customer_name:String,
        val customer_photo:String,
        val competition_rank_area:String,
        val competition_rank_all:String,
        val basic_points:String,
        val begin_date:String,
        val competition_area:String,
        val competition_level:String,
        val competition_id:String,
        val customer_id:String,
        val examination_date:String,
        val examination_id:String,
        val examination_name:String,
        val examination_type:String,
        val next_examination_date:String,
        val next_examination_id:String,
        val next_examination_name:String,
        val order_id:String,
        val result_id:String,
        val result_medal:String,
        val result_points:String,
        val result_status:String,
        val competition_base:String?,
        val sys_date:String,
        val question_list:ArrayList<Question>?,
        val result_content:String,
        val result_date:String,
        val answer_time_limit:String
)
