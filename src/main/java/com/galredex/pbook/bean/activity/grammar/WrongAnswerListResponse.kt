/*
 * List reply; rlt_data holds WrongAnswerBean items and may be null.
 */
package com.galredex.pbook.bean.activity.grammar

import com.galredex.pbook.bean.Response

data class WrongAnswerListResponse(
        val rlt_data: ArrayList<WrongAnswerBean>?,
) : Response()
