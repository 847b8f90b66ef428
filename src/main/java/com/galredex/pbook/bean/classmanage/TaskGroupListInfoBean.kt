package com.galredex.pbook.bean.classmanage

/*
"orgtasklist": [ ... ],  // 任务列表
"task_group_name": "最新发布",   //任务组名称
"task_group_pos": "0",   //任务组的位置
"class_id": "",   //班级标识
"task_group_id": ""   //任务组标识
*/


data class TaskGroupListInfoBean(
    val class_id: String,
    val orgtasklist: ArrayList<Orgtasklist>,
    val task_group_id: String,
    val task_group_name: String,
    val task_group_pos: String,
    var isExpansion: Boolean = true // 是否展开
)
