/*
 * Reply for the work list; rlt_data stays null when absent.
 */
package com.galredex.pbook.bean.home.challenge

import com.galredex.pbook.bean.Response

data class ChallengeIngResultBean (
        val rlt_data: ArrayList<ChallengeInfo>? = null
) : Response()
