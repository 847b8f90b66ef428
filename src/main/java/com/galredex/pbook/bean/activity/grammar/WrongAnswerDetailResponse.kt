/*
 * Detail reply; rlt_data is nullable, so callers must check it.
 */
package com.galredex.pbook.bean.activity.grammar

import com.galredex.pbook.bean.Response

data class WrongAnswerDetailResponse(
    val rlt_data: WrongAnswerDetailBean?,
) : Response()
