/*
 * Wraps the submit-training reply, whose rlt_data result may be null.
 */
package com.galredex.pbook.bean.activity.grammar

import com.galredex.pbook.bean.Response

data class SubmitTrainingResponse(val rlt_data: SubmitTrainingResult?) : Response()
