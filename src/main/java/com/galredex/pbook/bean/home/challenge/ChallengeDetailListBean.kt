package com.galredex.pbook.bean.home.challenge

import java.io.Serializable

/**
 * 挑战详情列表内容
 */
data class ChallengeDetailListBean(
    val challengeFeedbackList: List<ChallengeFeedback>? = null,
    val page_id: String,
    val total: String
): Serializable
