package com.galredex.pbook.bean.mscontest

// 比赛信息
data class MyCompetitionInfo(
    val competition_area: String?,
    val competition_level: String?,
    val competition_desc_url: String?,
    val customer_id:String,
    val customer_name:String,
    val customer_photo:String?,
    val exam: String?,
    val exam_completed_count: String?,
    val competition_rank_all: String?,
    val exam_medal: String?,
    val exam_rank: String?,
    val exam_points: String?
)
