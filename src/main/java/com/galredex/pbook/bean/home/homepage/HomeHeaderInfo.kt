package com.galredex.pbook.bean.home.homepage

/**
 * Counts, times and the percentage arrive as strings. Only class_group_count, prepare_plan,
 * task_uncomplete_count and lastweekrank may be null.
 */
data class HomeHeaderInfo(
    val class_group_count:String?,//加入班级组个数
    val plan_status:String,//计划状态
    val prepare_plan: PlanInfo?,//备课计划
    val study_time:String,//学习时常
    val music_study_time:String,//学习时常
    var task_complete_count:String,//完成任务个数
    var task_complete_percent:String,//完成百分比
    var task_uncomplete_count:String?,//未完成任务个数
    val task_count:String,//任务个数
    val lastweekrank: RankInfo?
    )
