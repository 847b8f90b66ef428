/*
 * A page of ChallengeInfo items; challengeList defaults to null when absent.
 */
package com.galredex.pbook.bean.home.challenge

data class ChallengeHistoryListBean(
        val page_id: String,
        val total: String,
        val challengeList: List<ChallengeInfo>? = null
)
