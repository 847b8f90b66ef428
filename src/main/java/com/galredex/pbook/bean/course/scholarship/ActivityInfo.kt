/*
 * Holds one activity's description, id, picture, status and a nullable material list.
 */
package com.galredex.pbook.bean.course.scholarship

data class ActivityInfo (
        val activity_desc:String,
        val activity_id:String,
        val activity_pic:String,
        val activity_status:String,
        val material_list:ArrayList<Material>?

)
