package com.galredex.pbook.bean.classmanage

import java.io.Serializable

/**
 * 班级管理里班级的任务列表
 */
data class Orgtasklist (
        val can_reply : String,
        val class_id : String,
        val class_name : String,
        val feedback_date : String,
        val feedback_id : String,
        val feedback_info : String,
        val leader_id : String,
        val publish_date : String,
        val publish_status : String,
        val study_date : String,
        val task_attrobj : String,
        val task_desc : String,
        val task_group_id : String,
        val task_id : String,
        val task_info : String,
        val task_name : String,
        val task_pos : String,
        val task_type : String
):Serializable {
}
