/*
 * Music list page: course entries, two URL prefixes, page id and total page count.
 */
package com.galredex.pbook.bean.course.listenmusiclist

import java.io.Serializable

data class MusicListBean(
        val model_url_prefix: String,
        val musicCourseList: List<MusicCourse>?,
        val page_id: String,//音乐分页id
        val step_url_prefix: String,
        val total: String//一共分页数量
) : Serializable
