package com.galredex.pbook.bean.activity.readingcomprehension

import java.io.Serializable

/** The option (answer_id, a model id) the user chose for one reading question. */
data class RCResultBean(val question_id: String, val answer_id: String) : Serializable
