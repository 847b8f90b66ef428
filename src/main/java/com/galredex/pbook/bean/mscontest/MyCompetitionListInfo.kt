/*
 * Holds one record of a user's contest round: the contest, the current and next round, the user
 * and the scored result, with dates, scores and ranks kept as strings.
 */
package com.galredex.pbook.bean.mscontest

/**
 * Only examination_level_pic, full_points, result_medal and result_points may be null. isBeGoingTo
 * is the one mutable field and defaults to false. Because it sits in the primary constructor,
 * changing it also changes equals and hashCode, which matters if an instance is kept in a
 * hash-based collection.
 */
data class MyCompetitionListInfo(
    val examination_level_pic: String?,
    val answer_time_limit: String,//答案的所需时间
    val basic_points: String,//基础分
    val begin_date: String,//开始时间
    val competition_area: String,
    val competition_id: String,//参环赛id
    val competition_level: String,//级别
    val competition_rank_all: String,//总排名
    val competition_rank_area: String,
    val customer_id: String,//用户id
    val customer_name: String,//用户名
    val customer_photo: String,//用户头像
    val examination_date: String,//比赛时间
    val examination_id: String,//环数id
    val examination_name: String,//环数名称
    val examination_video_url: String,//视频地址
    val examination_homework: String,//文字作业
    val full_points: String?,//总分
    val next_examination_date: String,
    val next_examination_id: String,
    val next_examination_name: String,
    val order_id: String,
    val question_list: String,//问卷
    val result_content: String, //作业图片
    val result_date: String,
    val result_id: String,//结果id
    val result_medal: String?,//测试结果勋章
    val result_points: String?,//测试结果分
    val result_status: String,//考试状态
    var isBeGoingTo: Boolean = false,
    val sys_date: String
)
