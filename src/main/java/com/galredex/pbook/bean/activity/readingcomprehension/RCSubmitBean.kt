package com.galredex.pbook.bean.activity.readingcomprehension

import java.io.Serializable

/**
 * The result of a reading comprehension step as it is handed in (JSON in the homework's
 * comment_info): minutes used, percent right and the options chosen.
 */
data class RCSubmitBean(
    val time: String,
    val accuracy: String,
    val user_select: ArrayList<RCResultBean>?
) : Serializable
