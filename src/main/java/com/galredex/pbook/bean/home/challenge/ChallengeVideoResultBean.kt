/*
 * Reply for feedback detail; rlt_data is a nullable ChallengeFeedback.
 */
package com.galredex.pbook.bean.home.challenge

import com.galredex.pbook.bean.Response

data class ChallengeVideoResultBean(
	val rlt_data: ChallengeFeedback? = null
) : Response()
