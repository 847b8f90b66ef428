/*
 * Has the same fields as MyChallengeVideoBean and serves as the payload of
 * VerifyVideoListResultBean.
 */
package com.galredex.pbook.bean.home.challenge

data class VerifyVideoListBean(
    val challengeFeedbackList: List<ChallengeFeedback>? = null,
    val page_id: String,
    val total: String
)
