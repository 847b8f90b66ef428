package com.galredex.pbook.bean.home.studyplan

import java.util.ArrayList

/**
 * 每个班Bean
 */
data class UndoTaskListInfoBean(
        val class_bind_url: String,//班级绑定的URL
        val class_desc: String,
        val class_detail_pic: String,
        val class_id: String,
        val class_long_pic: String,
        val class_name: String,
        val class_pic: String,
        val class_publish_date: String,
        val class_publish_status: String,
        val course_list: Any,
        val create_time: String,
        val is_plan: String,
        val opentitle: String,
        val order_condition: Any,
        val order_date: String,
        val order_status: Any,
        val original_order_condition: Any,
        val plan_interval: String,
        val task_count: Any,
        var undo_count: String,
        var isSelect : Boolean = false,
        var isShowAll : Boolean = false,  //控制是否显示所有任务
        val undolist: ArrayList<UndoTaskInfo>
)
