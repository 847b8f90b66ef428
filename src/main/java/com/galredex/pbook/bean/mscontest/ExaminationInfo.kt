package com.galredex.pbook.bean.mscontest

/**
 * 赛事信息
 */
data class ExaminationInfo(
        val basic_points: String,
        val customer_id: String,
        val examination_date: String,
        val examination_id: String?, //当前赛事id
        val examination_type: String?,
        val examination_name: String,//赛事名称
        val next_examination_date: String,//下次赛事日期
        val next_examination_id: String?, //下次赛事id
        val next_examination_name: String,//下次赛事名称
        val next_examination_day_of_week: String,//下次赛事星期几
        val competition_level_desc: String?,//赛事等级描述
        val order_id: String,
        val question_list: ArrayList<Question>?,
        val result_content: String,
        val result_date: String,
        val result_status: String,
        val competition_group_type: String,
        val competition_group_name: String,
        val event_type: String,
        var next_event_type: String?,
        val answer_time_limit: String,
        val full_points: String
)
