/*
 * One study-time record for a task; class_id defaults to "0" when omitted.
 */
package com.galredex.pbook.bean.classmanage

data class AiTaskStudyTimeBean(
    var task_id: String,
    var begin_time: String,
    var end_time: String,
    val class_id: String = "0"
)
