package com.galredex.pbook.bean.course.listenmusiclist

import java.io.Serializable

/**
 * 课程信息
 */
data class MusicCourse(
        val ci: String?,          //课程ID
        val cn: String?,          //课程名称
        val li: String?,          //小课程ID
        val mb: List<Mb>?,        //音乐列表 多个音乐
        val pi: String?,
        val sc: String?           //音乐步骤数
) : Serializable
