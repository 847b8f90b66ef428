/*
 * Wraps a nullable AnswerResultBean payload as a Response.
 */
package com.galredex.pbook.bean.mscontest

import com.galredex.pbook.bean.Response

data class AnswerResponse(val rlt_data:AnswerResultBean?) : Response()
