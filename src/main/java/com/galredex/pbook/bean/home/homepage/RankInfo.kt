/*
 * Carries one customer's ranking record, including a list of ranking messages, as a Serializable
 * value so it can be passed as a whole.
 */
package com.galredex.pbook.bean.home.homepage

import java.io.Serializable
import java.util.ArrayList

/**
 * Every field except wechat_name is nullable, so callers must null-check them, while wechat_name
 * must be supplied non-null.
 */
data class RankInfo(val customer_id: String?,
                    val customer_name: String?,
                    val customer_phone: String?,
                    val elapsed_time: String?,
                    val group_code: String?,
                    val percent: String?,
                    val rank: String?,
                    val rank2: String?,
                    val rank3: String?,
                    val rank_message: ArrayList<RankMessage>?,
                    val rank_reason: String?,
                    val rank_status: String?,
                    val wechat_name: String) : Serializable
