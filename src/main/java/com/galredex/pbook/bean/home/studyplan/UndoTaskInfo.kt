/*
 * Holds one task record whose flags are coded as strings, and decides from task_type,
 * task_sub_type, class_answer and answer_list whether after-class answers should be shown.
 */
package com.galredex.pbook.bean.home.studyplan

//参加的作业数据
data class UndoTaskInfo(val can_reply : String, val class_id : String, val class_name : String
                        , val feedback_date : String, val feedback_id : String, val feedback_info : String,
                        val leader_id : String, val publish_date : String, val publish_status : String,
                        val rowno : String, val study_date : String, val study_date_da : Long,
                        val task_attrobj : String, val task_attrsteps : String, val task_desc : String,
                        val task_group_id : String, val task_id : String, val task_info : String,
                        val task_name : String, val task_pos : String, val task_type : String,
                        val task_sub_type : String, var itemType : String,
                        val is_music : String, var class_answer: String?, val answer_list: ArrayList<CourseAnswerInfo>?) {
    //true表示需要显示课后知识，false表示不需要显示课后知识
    fun isShowAnswer(): Boolean {
        // Type "1" qualifies only with sub-type "3"; any other sub-type falls through to false.
        if("1" == task_type) {
            if("3" == task_sub_type && "1" == class_answer) {
                // Matching flags are not enough: a null or empty answer_list still gives false.
                if (answer_list != null && answer_list.isNotEmpty()) {
                    return true
                }
            }
        } else if("2" == task_type && "1" == class_answer) {
            // For example, type "2" with class_answer "1" and an empty list returns false.
            if (answer_list != null && answer_list.isNotEmpty()) {
                return true
            }
        }

        // Reached for other task types, or when class_answer is null or not "1".
        return false
    }
}
