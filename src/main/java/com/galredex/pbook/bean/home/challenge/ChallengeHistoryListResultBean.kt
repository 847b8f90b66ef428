/*
 * Wraps ChallengeHistoryListBean as rlt_data inside the shared Response type.
 */
package com.galredex.pbook.bean.home.challenge

import com.galredex.pbook.bean.Response

data class ChallengeHistoryListResultBean(
        val rlt_data: ChallengeHistoryListBean
) : Response()
